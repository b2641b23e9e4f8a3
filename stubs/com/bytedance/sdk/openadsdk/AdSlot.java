/*
 * A plain stand-in for the ad SDK's AdSlot, written from this library's callers: the getters
 * that AdSlotConverter reads and the Builder setters it calls, nothing more.
 */
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;

/**
 * The settings of one ad request. Each getter returns the field of its own name. A() and K()
 * have no Builder setter here, so a built slot answers 0 and false for them.
 */
public class AdSlot {

    private final String l, r, u, q, y, G, C, p, F, E;
    private final boolean I, J, L, K;
    private final int x, w, k, B, A, o, n, D;
    private final float t, s;
    private final int[] v;
    private final TTAdLoadType m;
    private final IMediationAdSlot z;

    private AdSlot(Builder b) {
        l = b.l; r = b.r; u = b.u; q = b.q; y = b.y; G = b.G; C = b.C; p = b.p; F = b.F; E = b.E;
        I = b.I; J = b.J; L = b.L; K = false;
        x = b.x; w = b.w; k = b.k; B = b.B; A = 0; o = b.o; n = b.n; D = b.D;
        t = b.t; s = b.s;
        v = b.v;
        m = b.m;
        z = b.z;
    }

    public String l() { return l; }
    public String r() { return r; }
    public String u() { return u; }
    public String q() { return q; }
    public boolean I() { return I; }
    public int x() { return x; }
    public int w() { return w; }
    public float t() { return t; }
    public float s() { return s; }
    public boolean J() { return J; }
    public boolean L() { return L; }
    public int k() { return k; }
    public String y() { return y; }
    public String G() { return G; }
    public int B() { return B; }
    public int A() { return A; }
    public int[] v() { return v; }
    public int o() { return o; }
    public String C() { return C; }
    public int n() { return n; }
    public String p() { return p; }
    public String F() { return F; }
    public TTAdLoadType m() { return m; }
    public String E() { return E; }
    public int D() { return D; }
    public boolean K() { return K; }
    public IMediationAdSlot z() { return z; }

    /**
     * Builds an AdSlot. Each setter names, in its comment, the getter whose value it sets.
     */
    public static class Builder {

        private String l, r, u, q, y, G, C, p, F, E;
        private boolean I, J, L;
        private int x, w, k, B, o, n, D;
        private float t, s;
        private int[] v;
        private TTAdLoadType m;
        private IMediationAdSlot z;

        /** l() */
        public Builder c(String value) { l = value; return this; }
        /** r() */
        public Builder g(String value) { r = value; return this; }
        /** u() */
        public Builder i(String value) { u = value; return this; }
        /** q() */
        public Builder x(String value) { q = value; return this; }
        /** I() */
        public Builder l(boolean value) { I = value; return this; }
        /** x() and w() */
        public Builder k(int xValue, int wValue) { x = xValue; w = wValue; return this; }
        /** t() and s() */
        public Builder h(float tValue, float sValue) { t = tValue; s = sValue; return this; }
        /** J() */
        public Builder s(boolean value) { J = value; return this; }
        /** k() */
        public Builder b(int value) { k = value; return this; }
        /** y() */
        public Builder m(String value) { y = value; return this; }
        /** G() */
        public Builder u(String value) { G = value; return this; }
        /** v() */
        public Builder j(int[] value) { v = value; return this; }
        /** o() */
        public Builder f(int value) { o = value; return this; }
        /** C() */
        public Builder p(String value) { C = value; return this; }
        /** n() */
        public Builder e(int value) { n = value; return this; }
        /** p() */
        public Builder w(String value) { p = value; return this; }
        /** F() */
        public Builder t(String value) { F = value; return this; }
        /** m() */
        public Builder d(TTAdLoadType value) { m = value; return this; }
        /** z() */
        public Builder n(IMediationAdSlot value) { z = value; return this; }
        /** B() */
        public Builder o(int value) { B = value; return this; }
        /** E() */
        public Builder r(String value) { E = value; return this; }
        /** D() */
        public Builder q(int value) { D = value; return this; }
        /** Sets L() to true. */
        public Builder v() { L = true; return this; }

        public AdSlot a() {
            return new AdSlot(this);
        }
    }
}
