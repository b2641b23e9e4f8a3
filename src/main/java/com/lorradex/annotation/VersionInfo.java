/*
 * Annotation whose single element, version, holds the version of the class it marks as ints.
 */
package com.lorradex.annotation;

/**
 * Records the version of the class it marks, as a list of numbers (e.g. {0, 1, 1010, 13}).
 */
public @interface VersionInfo {

    int[] version();
}
