package com.zaldetec.whitelabelandroid.data.repository;

import io.reactivex.functions.Function;

import java.util.List;

// Hands each emitted list back unchanged so it can be flattened into its items.
public final class ListIdentityFunction implements Function {
    public static final ListIdentityFunction INSTANCE = new ListIdentityFunction();

    private ListIdentityFunction() {
    }

    @Override
    public final Object apply(Object object) throws Exception {
        // The cast only checks that the item is a List; anything else throws ClassCastException.
        return (List) object;
    }
}
