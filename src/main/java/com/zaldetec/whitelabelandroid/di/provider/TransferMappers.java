package com.zaldetec.whitelabelandroid.di.provider;

/**
 * The mapper module the converter factories are built with (ProfileFactory, CreateTransfersFactory,
 * ExternalTransferFactory, ...). Every mapper it provides is the one ApplicationComponent defines.
 */
public class TransferMappers extends ApplicationComponent {
}
