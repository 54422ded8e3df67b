package com.zaldetec.whitelabelandroid.network.errors;

import java.util.NoSuchElementException;

/**
 * Nullable holder; a null value means empty.
 */
public class OptionalValue<M> {
    private final M value;


    private OptionalValue(M value) {
        this.value = value;
    }

    /**
     * Returns the value present, or throws {@code NoSuchElementException} if no value
     * present.
     *
     * @return the value present
     * @throws NoSuchElementException if no value present
     */
    public M get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    public boolean isPresent() {
        return !isEmpty();
    }


    public boolean isEmpty() {
        return value == null;
    }

    /**
     * Passing null gives an empty instance, the same as empty().
     */
    public static <M> OptionalValue<M> of(M input) {
        return new OptionalValue<>(input);
    }

    public static <M> OptionalValue<M> empty() {
        return new OptionalValue<>(null);
    }
}
