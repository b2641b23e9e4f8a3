/*
 * A plain stand-in for the ad SDK's TTCustomController, written from this library's callers.
 */
package com.bytedance.sdk.openadsdk;

import java.util.Map;

/**
 * The app's answers to what the ad SDK may use. Each method has a plain default, the same that
 * CustomControllerConverter gives for no controller: true for the flags, null for the rest.
 */
public abstract class TTCustomController {

    public boolean a() { return true; }

    public String b() { return null; }

    public String c() { return null; }

    public String d() { return null; }

    public String e() { return null; }

    /** Data that the converter copies once. */
    public Map<String, Object> f() { return null; }

    /** Int-keyed values that the converter turns into a SparseArray on each read. */
    public Map<Integer, Object> g() { return null; }

    public boolean h() { return true; }

    public boolean i() { return true; }

    public boolean j() { return true; }

    public boolean k() { return true; }

    public boolean l() { return true; }

    public boolean m() { return true; }

    public boolean n() { return true; }

    public Map<String, Object> o() { return null; }
}
