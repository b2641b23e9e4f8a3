/*
 * Copies each entry of an Integer-keyed map into a new SparseArray and returns that array. An
 * empty map gives an empty array, and a null key throws when it is unboxed for put.
 */
package com.lorradex.adapter;

import android.util.SparseArray;

import java.util.Map;

/**
 * Turns a controller's int-keyed values into a SparseArray with the same entries.
 */
public final class ControllerValueConverter {

    private ControllerValueConverter() {
    }

    // A null map gives null.
    public static SparseArray<Object> toSparseArray(Map<Integer, Object> values) {
        if (values == null) return null;
        SparseArray<Object> array = new SparseArray<>();
        for (Map.Entry<Integer, Object> entry : values.entrySet()) {
            array.put(entry.getKey(), entry.getValue());
        }
        return array;
    }
}
