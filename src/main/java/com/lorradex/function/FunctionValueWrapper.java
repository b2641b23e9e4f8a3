/*
 * Adapts a fixed object to a Function over SparseArray. apply ignores its argument, null included,
 * and always returns the object given to the constructor, which may itself be null.
 */
package com.lorradex.function;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * A function that answers every call with the value it wraps, whatever the input.
 */
public class FunctionValueWrapper implements Function<SparseArray<Object>, Object> {

    private final Object value;

    public FunctionValueWrapper(Object value) {
        this.value = value;
    }

    @Override
    public Object apply(SparseArray<Object> input) {
        return value;
    }
}
