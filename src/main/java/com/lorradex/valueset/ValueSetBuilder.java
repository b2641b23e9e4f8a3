/*
 * Collects int-keyed values in a mutable SparseArray and freezes a clone of it into a ValueSet, so
 * later puts never change a set that was already built. build may be called many times, and each
 * call gives an independent set.
 */
package com.lorradex.valueset;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.function.Supplier;

/**
 * Builds a {@link ValueSet} keyed by int. The set keeps the raw values it was given, Suppliers
 * included, and {@link ValueSet#sparseArray()} hands them back as they are; the typed reads call
 * a Supplier's get on every read, so they see its current answer.
 */
public final class ValueSetBuilder {

    /**
     * Only put writes these entries, and build copies them.
     */
    private final SparseArray<Object> values = new SparseArray<>();

    private ValueSetBuilder() {
    }

    public static ValueSetBuilder create() {
        return new ValueSetBuilder();
    }

    // Starts from a copy of the given entries; null starts empty.
    public static ValueSetBuilder from(SparseArray<Object> values) {
        ValueSetBuilder builder = new ValueSetBuilder();
        if (values != null) {
            for (int i = 0; i < values.size(); i++) {
                builder.put(values.keyAt(i), values.valueAt(i));
            }
        }
        return builder;
    }

    public void put(int key, Object value) {
        // A key that is already present has its value replaced.
        values.put(key, value);
    }

    public ValueSet build() {
        // The clone copies keys and value references, so a mutable value such as a Supplier is
        // shared between the builder and the set.
        return new SparseValueSet(values.clone());
    }

    private static final class SparseValueSet implements ValueSet {

        private final SparseArray<Object> values;

        SparseValueSet(SparseArray<Object> values) {
            this.values = values;
        }

        @Override
        public SparseArray<Object> sparseArray() {
            // The set's own array is returned, so a caller that puts into it changes what later
            // reads see.
            return values;
        }

        // The value for the key, with a Supplier replaced by its answer; null when the key is absent.
        private Object read(int key) {
            Object value = values.get(key);
            // Unwraps only one level: a Supplier whose answer is another Supplier yields that
            // inner Supplier, which the typed reads then reject.
            return value instanceof Supplier ? ((Supplier<?>) value).get() : value;
        }

        // Reads below give null, false or 0 for a missing key or a value of another type.
        @Override
        public String stringValue(int key) {
            Object value = read(key);
            return value instanceof String ? (String) value : null;
        }

        @Override
        public boolean booleanValue(int key) {
            Object value = read(key);
            return value instanceof Boolean && (Boolean) value;
        }

        @Override
        public int intValue(int key) {
            Object value = read(key);
            // Any Number is narrowed: a Double 2.9 gives 2, and a Long above the int range keeps
            // only its low 32 bits.
            return value instanceof Number ? ((Number) value).intValue() : 0;
        }

        @Override
        public float floatValue(int key) {
            Object value = read(key);
            return value instanceof Number ? ((Number) value).floatValue() : 0f;
        }

        @Override
        public <T> T objectValue(int key, Class<T> type) {
            Object value = read(key);
            // isInstance is false for null, so a stored null gives null.
            return type.isInstance(value) ? type.cast(value) : null;
        }
    }
}
