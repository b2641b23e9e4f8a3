/*
 * Converts an AdSlot into an integer-keyed SparseArray and back, using ValueSetBuilder as the
 * intermediate key-value set. toSparseArray copies each getter result under its own key, while
 * toAdSlot reads those keys from a ValueSet and passes them to AdSlot.Builder setters. The load
 * type is turned into an integer code on the way out and back into an enum on the way in. A
 * function stored under one key is handed to MediationSlotResolver, which calls it to obtain the
 * IMediationAdSlot for the rebuilt slot.
 */
package com.lorradex.adapter;

import android.util.SparseArray;

import com.lorradex.util.ObjectCaster;
import com.lorradex.valueset.ValueSetBuilder;
import com.lorradex.function.FunctionValueWrapper;
import com.lorradex.annotation.VersionInfo;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;

import java.util.function.Function;
import java.util.function.Supplier;

@VersionInfo(version = {0, 1, 1010, 13})
public class AdSlotConverter {

    public static final SparseArray<Object> toSparseArray(AdSlot adSlot) {
        // A null slot gives an empty array instead of throwing, so callers always receive a
        // non-null result.
        if (adSlot == null) return new SparseArray<>();
        ValueSetBuilder builder = ValueSetBuilder.create();
        builder.put(260001, adSlot.l());
        builder.put(260002, adSlot.r());
        builder.put(260003, adSlot.u());

        builder.put(260004, adSlot.q());
        builder.put(260005, adSlot.I());
        builder.put(260006, adSlot.x());
        builder.put(260007, adSlot.w());
        builder.put(260008, adSlot.t());

        builder.put(260009, adSlot.s());
        builder.put(260010, adSlot.J());
        builder.put(260011, adSlot.L());
        builder.put(2600012, adSlot.k());
        builder.put(260013, adSlot.y());

        builder.put(260014, adSlot.G());
        builder.put(260015, adSlot.B());
        builder.put(260016, adSlot.A());
        builder.put(260017, adSlot.v());
        builder.put(260018, adSlot.o());

        builder.put(260019, adSlot.C());
        builder.put(260020, adSlot.n());
        builder.put(260021, adSlot.p());
        builder.put(260022, adSlot.F());

        // The enum is stored as an integer code, or null when the type is null or not one of the
        // three handled values.
        builder.put(260023, toLoadTypeValue(adSlot.m()));

        // These three entries are suppliers bound to this slot instance, so their getters run only
        // when a consumer calls get, not during conversion.
        builder.put(260024, (Supplier<String>) adSlot::E);

        builder.put(260025, (Supplier<Integer>) adSlot::D);
        builder.put(260026, (Supplier<Boolean>) adSlot::K);
        // The wrapped function is stored only when present; on the way back the resolver then gets
        // no mapper and yields a null mediation slot.
        if (adSlot.z() != null) {
            builder.put(8260028, new FunctionValueWrapper(adSlot.z()));
        }
        return builder.build().sparseArray();
    }


    public static AdSlot toAdSlot(SparseArray<Object> values) {
        AdSlot.Builder builder = new AdSlot.Builder();
        // When the set is null, every setter below is skipped and builder.a() still builds a slot
        // that holds only the builder's own defaults.
        ValueSet set = ValueSetBuilder.from(values).build();
        if (set != null) {
            // The resolver keeps the function read from key 8260028 and calls it only when
            // getMediationAdSlot runs at the builder.n step.
            MediationSlotResolver resolver = new MediationSlotResolver(ObjectCaster.cast(set.objectValue(8260028, Object.class)));
            builder.c(set.stringValue(260001));
            builder.g(set.stringValue(260002));
            builder.i(set.stringValue(260003));
            builder.x(set.stringValue(260004));
            builder.l(set.booleanValue(260005));
            builder.k(set.intValue(260006), set.intValue(260007));
            builder.h(set.floatValue(260008), set.floatValue(260009));
            builder.s(set.booleanValue(260010));
            builder.b(set.intValue(2600012));
            builder.m(set.stringValue(260013));
            builder.u(set.stringValue(260014));
            builder.j(set.objectValue(260017, int[].class));
            builder.f(set.intValue(260018));
            builder.p(set.stringValue(260019));
            builder.e(set.intValue(260020));
            builder.w(set.stringValue(260021));
            builder.t(set.stringValue(260022));
            // Codes round-trip for LOAD and PRELOAD (3 back to LOAD, 1 back to PRELOAD); any other
            // code, including -1, becomes UNKNOWN.
            builder.d(fromLoadTypeValue(set.intValue(260023)));

            builder.n(resolver.getMediationAdSlot());

            builder.o(set.intValue(260015));
            builder.r(set.objectValue(260024, String.class));
            builder.q(set.intValue(260025));
            // builder.v() takes no argument, so it is called only when the flag is true and a
            // false flag leaves the builder's default.
            if (set.booleanValue(260011)) {
                builder.v();
            }
        }
        return builder.a();
    }

    // Returns -1, 3 or 1 for UNKNOWN, LOAD and PRELOAD; null input and any other constant both
    // give null.
    private static Integer toLoadTypeValue(TTAdLoadType type) {
        if (type == null) return null;
        if (type == TTAdLoadType.UNKNOWN) return -1;
        if (type == TTAdLoadType.LOAD) return 3;
        if (type == TTAdLoadType.PRELOAD) return 1;
        return null;
    }

    private static TTAdLoadType fromLoadTypeValue(int value) {
        if (value == 3) return TTAdLoadType.LOAD;
        if (value == 1) return TTAdLoadType.PRELOAD;
        return TTAdLoadType.UNKNOWN;
    }

    // Wraps a function taken from the value set and calls it with a request array to obtain the
    // mediation slot.
    @VersionInfo(version = {0, 1, 1010, 194})
    public static class MediationSlotResolver {

        // May be null when the source array held no function, in which case getMediationAdSlot
        // returns null without calling anything.
        public Function<SparseArray<Object>, Object> mapper;

        public MediationSlotResolver(Function<SparseArray<Object>, Object> mapper) {
            this.mapper = mapper;
        }

        public IMediationAdSlot getMediationAdSlot() {
            // Each call builds a fresh one-entry request, so a call on one resolver does not carry
            // state into the next.
            SparseArray<Object> input = new SparseArray<>();
            input.put(-99999987, 8260031);
            Object output = mapper == null ? null : mapper.apply(input);
            // No mapper, or any result that is not an IMediationAdSlot, including null, gives null.
            return (output instanceof IMediationAdSlot) ? (IMediationAdSlot) output : null;
        }

    }


}
