/*
 * A plain stand-in for the ad SDK's ValueSet, written from this library's callers.
 */
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

/**
 * Values keyed by int, with typed reads.
 */
public interface ValueSet {

    SparseArray<Object> sparseArray();

    String stringValue(int key);

    boolean booleanValue(int key);

    int intValue(int key);

    float floatValue(int key);

    <T> T objectValue(int key, Class<T> type);
}
