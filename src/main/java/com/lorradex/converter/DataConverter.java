/*
 * Makes a shallow copy into a new HashMap: the entries are new but the values are shared, and a
 * null map throws in the HashMap constructor.
 */
package com.lorradex.converter;

import java.util.HashMap;
import java.util.Map;

/**
 * Takes a copy of a controller's data, so later changes to the original are not seen.
 */
public final class DataConverter {

    private DataConverter() {
    }

    public static Map<String, Object> convert(Map<String, Object> data) {
        return new HashMap<>(data);
    }
}
