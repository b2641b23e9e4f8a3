/*
 * Checks CustomControllerConverter.toSparseArray. Each key of the result must answer what the
 * matching controller method returns at the moment the key is read, not at conversion. read
 * resolves Supplier entries, and Controller answers from a map the test rewrites after converting.
 * A null controller must still give fixed defaults.
 */
package com.lorradex.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTCustomController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class CustomControllerConverterTest {

    /**
     * FLAG_KEYS[i] belongs to the method named by FLAGS.charAt(i), and TEXT_KEYS[i] to the one
     * named by TEXTS.charAt(i). Each array and its string must stay the same length and in the
     * same order.
     */
    private static final int[] FLAG_KEYS = {262101, 262103, 262104, 262106, 262108, 262110, 262111, 262120};
    private static final String FLAGS = "ialmnhkj";
    private static final int[] TEXT_KEYS = {262105, 262107, 262109, 262112};
    private static final String TEXTS = "cedb";

    /** Answers from a map that the test changes after the conversion; absent flags answer true. */
    static class Controller extends TTCustomController {
        final Map<String, Object> answers = new HashMap<>();

        /**
         * A missing answer, or anything other than Boolean.FALSE, gives true, so clearing the map
         * turns every flag on.
         */
        private boolean flag(String name) { return !Boolean.FALSE.equals(answers.get(name)); }
        @SuppressWarnings("unchecked")
        private <T> T value(String name) { return (T) answers.get(name); }

        @Override public boolean i() { return flag("i"); }
        @Override public boolean a() { return flag("a"); }
        @Override public boolean l() { return flag("l"); }
        @Override public boolean m() { return flag("m"); }
        @Override public boolean n() { return flag("n"); }
        @Override public boolean h() { return flag("h"); }
        @Override public boolean k() { return flag("k"); }
        @Override public boolean j() { return flag("j"); }
        @Override public String c() { return value("c"); }
        @Override public String e() { return value("e"); }
        @Override public String d() { return value("d"); }
        @Override public String b() { return value("b"); }
        @Override public Map<Integer, Object> g() { return value("g"); }
        @Override public Map<String, Object> f() { return value("f"); }
        @Override public Map<String, Object> o() { return value("o"); }
    }

    private static Object read(SparseArray<Object> values, int key) {
        Object value = values.get(key);
        // An entry may be a Supplier, evaluated now, or a plain value returned as it is, so the
        // assertions hold for either way of storing it.
        return value instanceof Supplier ? ((Supplier<?>) value).get() : value;
    }

    @Test
    public void entriesAnswerWhatTheControllerAnswersWhenRead() {
        Controller controller = new Controller();
        // A mutable copy, so the test can change it after conversion and see whether the result
        // follows.
        Map<String, Object> data = new HashMap<>(Collections.singletonMap("x", 1));
        controller.answers.put("f", data);
        SparseArray<Object> values = CustomControllerConverter.toSparseArray(controller);

        // Each pass turns exactly one flag off. The key at the same index must read false and all
        // others true, which catches two keys bound to one method or a value fixed at conversion.
        for (int off = 0; off < FLAG_KEYS.length; off++) {
            controller.answers.clear();
            controller.answers.put(FLAGS.substring(off, off + 1), false);
            for (int i = 0; i < FLAG_KEYS.length; i++) {
                assertEquals("key " + FLAG_KEYS[i], i != off, read(values, FLAG_KEYS[i]));
            }
        }
        for (int i = 0; i < TEXT_KEYS.length; i++) {
            controller.answers.put(TEXTS.substring(i, i + 1), "answer " + i);
        }
        Map<String, Object> more = Collections.singletonMap("y", 2);
        controller.answers.put("o", more);
        controller.answers.put("g", Collections.singletonMap(5, "five"));
        for (int i = 0; i < TEXT_KEYS.length; i++) {
            assertEquals("answer " + i, read(values, TEXT_KEYS[i]));
        }
        assertEquals(more, read(values, 262119));
        // The Integer-keyed map from g() comes back as a SparseArray and is looked up here by the
        // int key 5.
        assertEquals("five", ((SparseArray<?>) read(values, 262102)).get(5));
        // With a controller this key reads false in this test, and with a null controller it reads
        // true.
        assertEquals(false, read(values, 262121));

        // f() was copied once, at conversion: later changes to it are not seen.
        data.put("x", 99);
        assertEquals(Collections.singletonMap("x", 1), read(values, 262113));
    }

    @Test
    public void nullControllerGivesTheDocumentedDefaults() {
        // Null is accepted. The flag keys still read true, as they do for a controller with no
        // answers, so a caller need not check for null first.
        SparseArray<Object> values = CustomControllerConverter.toSparseArray(null);
        for (int key : FLAG_KEYS) {
            assertEquals("key " + key, true, read(values, key));
        }
        for (int key : new int[]{262105, 262107, 262109, 262112, 262119, 262102, 262113}) {
            assertNull("key " + key, read(values, key));
        }
        assertEquals(true, read(values, 262121));
    }
}
