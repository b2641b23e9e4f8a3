/*
 * A small stand-in for XPage's Page annotation, written from this app's callers.
 */
package com.xuexiang.xpage.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a page class. Kept at run time so the page can read its own title from it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Page {
    /**
     * The page's title, shown in its title bar.
     */
    String name();
}
