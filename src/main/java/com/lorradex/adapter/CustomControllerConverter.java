/*
 * Exposes a TTCustomController as an integer-keyed SparseArray built through ValueSetBuilder.
 * Nearly every entry is a supplier that captures the controller, so its getter is called whenever
 * a consumer asks for the value, not when the array is built. A null controller is tolerated:
 * boolean entries then report true, string and map entries report null, and a dedicated entry
 * tells the consumer that no controller was supplied.
 */
package com.lorradex.adapter;

import android.util.SparseArray;

import com.lorradex.converter.DataConverter;
import com.lorradex.valueset.ValueSetBuilder;
import com.lorradex.annotation.VersionInfo;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.Map;
import java.util.function.Supplier;

@VersionInfo(version = {0, 1, 1010, 15})
public class CustomControllerConverter {
    // The lambdas capture customController, so the returned array keeps the controller alive and
    // reflects any later change in what its getters return.
    public static final SparseArray<Object> toSparseArray(TTCustomController customController) {
        ValueSetBuilder builder = ValueSetBuilder.create();

        // The short-circuit || makes every boolean entry true when there is no controller and
        // otherwise returns the controller's own getter result.
        builder.put(262101, (Supplier<Boolean>) () -> customController == null || customController.i());
        // The nested array is built again on each get, and null is passed on to
        // ControllerValueConverter when there is no controller.
        builder.put(262102, (Supplier<SparseArray<Object>>) () -> ControllerValueConverter.toSparseArray(customController == null ? null : customController.g()));
        builder.put(262103, (Supplier<Boolean>) () -> customController == null || customController.a());
        builder.put(262104, (Supplier<Boolean>) () -> customController == null || customController.l());
        builder.put(262105, (Supplier<String>) () -> customController == null ? null : customController.c());
        builder.put(262106, (Supplier<Boolean>) () -> customController == null || customController.m());
        builder.put(262107, (Supplier<String>) () -> customController == null ? null : customController.e());
        builder.put(262108, (Supplier<Boolean>) () -> customController == null || customController.n());
        builder.put(262109, (Supplier<String>) () -> customController == null ? null : customController.d());
        builder.put(262110, (Supplier<Boolean>) () -> customController == null || customController.h());
        // Unlike the other entries, this value is computed eagerly during conversion, so later
        // changes to what f() returns are not seen through the array.
        builder.put(262113, customController == null || customController.f() == null ? null : DataConverter.convert(customController.f()));
        builder.put(262112, (Supplier<String>) () -> customController == null ? null : customController.b());

        builder.put(262111, (Supplier<Boolean>) () -> customController == null || customController.k());
        builder.put(262119, (Supplier<Map>) () -> customController == null ? null : customController.o());
        builder.put(262120, (Supplier<Boolean>) () -> customController == null || customController.j());
        // Lets the consumer tell the true defaults that come from a missing controller apart from
        // true values reported by a real one.
        builder.put(262121, (Supplier<Boolean>) () -> customController == null);
        return builder.build().sparseArray();
    }

}
