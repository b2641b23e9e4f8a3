/*
 * Checks AdSlotConverter in both directions. A slot turned into a SparseArray by toSparseArray and
 * back by toAdSlot must return every value it was built with, and a missing mediation object must
 * stay missing. Null input on either side must give empty results. Robolectric supplies the
 * Android SparseArray the converter uses.
 */
package com.lorradex.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdSlotConverterTest {

    /**
     * Gives every builder call its own distinct value. If two values were written under one key or
     * read back swapped, one of the assertions below would fail.
     */
    private static AdSlot.Builder filled() {
        return new AdSlot.Builder().c("code").g("slot").i("user").x("media extra").l(true)
                .k(640, 100).h(320.5f, 50.25f).s(true).b(3).m("ext").u("bid").j(new int[]{7, 8})
                .f(2).p("prime").e(4).w("media").t("reward").o(5).r("extra").q(9).v();
    }

    private static AdSlot roundTrip(AdSlot slot) {
        return AdSlotConverter.toAdSlot(AdSlotConverter.toSparseArray(slot));
    }

    @Test
    public void slotComesBackFromItsSparseArray() {
        // An empty anonymous implementation. assertSame below requires toAdSlot to hand back this
        // very object, not an equal copy.
        IMediationAdSlot mediation = new IMediationAdSlot() { };
        AdSlot back = roundTrip(filled().d(TTAdLoadType.PRELOAD).n(mediation).a());

        assertEquals("code", back.l());
        assertEquals("slot", back.r());
        assertEquals("user", back.u());
        assertEquals("media extra", back.q());
        assertTrue(back.I());
        assertEquals(640, back.x());
        assertEquals(100, back.w());
        assertEquals(320.5f, back.t(), 0f);
        assertEquals(50.25f, back.s(), 0f);
        assertTrue(back.J());
        assertTrue(back.L());
        assertEquals(3, back.k());
        assertEquals("ext", back.y());
        assertEquals("bid", back.G());
        assertArrayEquals(new int[]{7, 8}, back.v());
        assertEquals(2, back.o());
        assertEquals("prime", back.C());
        assertEquals(4, back.n());
        assertEquals("media", back.p());
        assertEquals("reward", back.F());
        assertEquals(5, back.B());
        assertEquals("extra", back.E());
        assertEquals(9, back.D());
        assertEquals(TTAdLoadType.PRELOAD, back.m());
        assertSame(mediation, back.z());
        // Runs every TTAdLoadType through its own round trip, so one constant mapped to the wrong
        // value still fails even though PRELOAD passed.
        for (TTAdLoadType type : TTAdLoadType.values()) {
            assertEquals(type, roundTrip(filled().d(type).a()).m());
        }
    }

    @Test
    public void slotWithoutMediationSlotComesBackWithoutOne() {
        SparseArray<Object> values = AdSlotConverter.toSparseArray(filled().a());
        // Built without n(...), the array holds no entry under 8260028. indexOfKey returns a
        // negative number for an absent key.
        assertTrue(values.indexOfKey(8260028) < 0);

        AdSlot back = AdSlotConverter.toAdSlot(values);
        assertNull(back.z());
        assertEquals("code", back.l());
        // Built without d(...), the load type comes back as UNKNOWN rather than null.
        assertEquals(TTAdLoadType.UNKNOWN, back.m());
    }

    @Test
    public void nullSlotGivesEmptyArrayAndAnEmptySlot() {
        SparseArray<Object> values = AdSlotConverter.toSparseArray(null);
        assertEquals(0, values.size());

        // An empty array and null must both give a slot with null, false and zero values and
        // UNKNOWN as its load type.
        for (AdSlot back : new AdSlot[]{AdSlotConverter.toAdSlot(values), AdSlotConverter.toAdSlot(null)}) {
            assertNull(back.l());
            assertNull(back.z());
            assertFalse(back.L());
            assertEquals(0, back.x());
            assertEquals(TTAdLoadType.UNKNOWN, back.m());
        }
    }
}
