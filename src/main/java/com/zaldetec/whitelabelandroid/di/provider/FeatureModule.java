package com.zaldetec.whitelabelandroid.di.provider;

/**
 * The repository module the repository factories are built with (RepositoryFactory,
 * AccountRepositoryFactory, CardOverviewFactory, ...). Every repository it creates is the one
 * RepositoryModule builds.
 */
public class FeatureModule extends RepositoryModule {
}
