/*
 * Base for parcelable funding instructions, each of which reports an integer order type.
 */
package com.zaldetec.whitelabelandroid.data.pojo.instructions;

import android.os.Parcelable;

public abstract class FundingInstruction implements Parcelable {
    public abstract int getOrderType();
}
