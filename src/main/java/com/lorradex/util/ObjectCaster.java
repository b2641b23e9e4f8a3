/*
 * Unchecked generic cast: erasure makes it a no-op here, so a wrong type throws ClassCastException
 * only where the caller uses the result.
 */
package com.lorradex.util;

/**
 * Casts without a compiler warning at the call site; the target type is inferred there.
 */
public final class ObjectCaster {

    private ObjectCaster() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T cast(Object value) {
        return (T) value;
    }
}
