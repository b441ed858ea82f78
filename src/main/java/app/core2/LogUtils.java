/*
 * Acts as another multi-interface callback whose final `type` field picks the body to run, plus
 * static helpers for small-int mapping, hash mixing, string appending and composer call sequences.
 * Type 3 of `apply` rebuilds an `M1.a_2` value from a Bundle, restoring text with spans,
 * alignments, bitmap and numeric fields key by key; any other type reports whether a Cursor has
 * rows. `c` parses one JSON object into a `C6.g_2` that holds a filename and Base64-decoded
 * contents. `configure`, `f`, `i` and `j` forward to Sentry, the Firebase executor registrar, the
 * static `o4.a_2` state and a provided `f7.a_2` respectively.
 */
package app.core2;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import io.sentry.Sentry;
import io.sentry.SentryOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

import reporting.snap.HashCombiner;

public final class LogUtils implements j2.p, D6.e_2.a_2, g6.e_2, N1.m_2.a_2, W1.j_2.b_2, N1.e_2, b5.r_2.a_2, r4.j_2.a_2, Sentry.OptionsConfiguration, u6.d_2, W6.a_2.a_3 {
    // Selects which callback body this instance runs.
    public final int type;


    public LogUtils(int i) {
        this.type = i;
    }

    /**
     * Maps 0..4 to 1..5 and every other input to 0; e.g. 3 is not 0, 1 or 2, and the `i != 3` test
     * fails, so it returns 4.
     */
    public static int remapEnumOrdinal(int i) {
        if (i == 0) {
            return 1;
        }
        if (i == 1) {
            return 2;
        }
        if (i == 2) {
            return 3;
        }
        if (i != 3) {
            return i != 4 ? 0 : 5;
        }
        return 4;
    }

    /**
     * Returns true for 1 or 2 and false for 3 or 4; any other value, e.g. 0, reaches `throw null`
     * and raises NullPointerException.
     */
    public static boolean isValidFlag(int i) {
        if (i == 1 || i == 2) {
            return true;
        }
        if (i == 3 || i == 4) {
            return false;
        }
        throw null;
    }

    /**
     * Returns true for 1 or 3 and false for 2 or 4; other values throw NullPointerException, so
     * callers must pass 1..4.
     */
    public static boolean isEnabledState(int i) {
        if (i == 1 || i == 3) {
            return true;
        }
        if (i == 2 || i == 4) {
            return false;
        }
        throw null;
    }

    /**
     * `Integer.hashCode` returns i itself, so this is (i + offset) * multiplier; e.g. 2, 3, 31
     * gives 155.
     */
    public static int combineIntHash(int i, int offset, int multiplier) {
        return (Integer.hashCode(i) + offset) * multiplier;
    }

    /**
     * `Boolean.hashCode` yields 1231 for true and 1237 for false; e.g. true, 0, 31 gives 38161.
     */
    public static int combineBoolHash(boolean b, int i, int multiplier) {
        return (Boolean.hashCode(b) + i) * multiplier;
    }

    public static String appendClassName(Class cls, String prefix) {
        return new StringBuilder(prefix).append(cls).toString();
    }

    public static String appendFloatAndChar(StringBuilder stringBuilder, float f, char suffix) {
        stringBuilder.append(f);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    /**
     * Fixed order: H, H, I, H, H.
     */
    public static void applySequenceA(O.i_2 composer) {
        composer.H();
        composer.H();
        composer.I();
        composer.H();
        composer.H();
    }

    /**
     * Same four `T` calls as `EnumHashHelper.buildWithFlags`, but it does not call `W()` and
     * returns nothing.
     */
    public static void applyFlags(O.j_2 composerImpl, boolean a, boolean b, boolean c, boolean d) {
        composerImpl.T(a);
        composerImpl.T(b);
        composerImpl.T(c);
        composerImpl.T(d);
    }

    public static void logDebugObject(Object obj, String message, String tag) {
        Log.d(tag, new StringBuilder(message).append(obj).toString());
    }

    /**
     * Fixed order: H, I, H, H, H.
     */
    public static void applySequenceB(O.i_2 composer) {
        composer.H();
        composer.I();
        composer.H();
        composer.H();
        composer.H();
    }

    public final Object apply(Object obj) {
        boolean z = false;
        switch (this.type) {
            case 3:
                Bundle bundle = (Bundle) obj;
                String keyR = M1.a_2.r;
                M1.a_2.a_3 builder = new M1.a_2.a_3();
                // Text is restored only when present. Spans are attached only when a span list
                // also exists; without text, the span list is never read.
                CharSequence charSequence = bundle.getCharSequence(M1.a_2.r);
                if (charSequence != null) {
                    builder.a = charSequence;
                    ArrayList parcelableArrayList = bundle.getParcelableArrayList(M1.a_2.s);
                    if (parcelableArrayList != null) {
                        Spannable spannable = SpannableString.valueOf(charSequence);
                        Iterator it = parcelableArrayList.iterator();
                        while (it.hasNext()) {
                            Bundle spanBundle = (Bundle) it.next();
                            int start = spanBundle.getInt(M1.c_2.a);
                            int end = spanBundle.getInt(M1.c_2.b);
                            int flags = spanBundle.getInt(M1.c_2.c);
                            // A missing span type defaults to -1, which matches no case, so that
                            // span is skipped. Type 1 builds `M1.f_2` from a string and an int,
                            // type 2 builds `M1.g_2` from three ints, and type 3 builds `M1.d_2`
                            // with no parameters.
                            int spanType = spanBundle.getInt(M1.c_2.d, -1);
                            BaseBundle params = spanBundle.getBundle(M1.c_2.e);
                            if (spanType != 1) {
                                if (spanType != 2) {
                                    if (spanType == 3) {
                                        spannable.setSpan(new M1.d_2(), start, end, flags);
                                    }
                                } else {
                                    // Throws NullPointerException when a type-2 span has no
                                    // parameter bundle.
                                    params.getClass();
                                    spannable.setSpan(new M1.g_2(params.getInt(M1.g_2.d), params.getInt(M1.g_2.e), params.getInt(M1.g_2.f)), start, end, flags);
                                }
                            } else {
                                params.getClass();
                                // Both the missing parameter bundle and a missing string throw
                                // NullPointerException here.
                                spannable.setSpan(new M1.f_2(Objects.requireNonNull(params.getString(M1.f_2.c)), params.getInt(M1.f_2.d)), start, end, flags);
                            }
                        }
                        // Replaces the plain text with the spannable even when no span type
                        // matched.
                        builder.a = spannable;
                    }
                }
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(M1.a_2.t);
                if (alignment != null) {
                    builder.c = alignment;
                }
                Layout.Alignment alignment2 = (Layout.Alignment) bundle.getSerializable(M1.a_2.u);
                if (alignment2 != null) {
                    builder.d = alignment2;
                }
                // A parcelled Bitmap takes precedence; the byte array is decoded only as a
                // fallback, and `decodeByteArray` returns null for data it cannot decode.
                Bitmap bitmap = (Bitmap) bundle.getParcelable(M1.a_2.v);
                if (bitmap != null) {
                    builder.b = bitmap;
                } else {
                    byte[] byteArray = bundle.getByteArray(M1.a_2.w);
                    if (byteArray != null) {
                        builder.b = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                    }
                }
                String keyX = M1.a_2.x;
                if (bundle.containsKey(keyX)) {
                    String keyY = M1.a_2.y;
                    // The float and int are applied only as a pair; if just one of the two keys
                    // exists, neither field changes.
                    if (bundle.containsKey(keyY)) {
                        float f = bundle.getFloat(keyX);
                        int intValue = bundle.getInt(keyY);
                        builder.e = f;
                        builder.f = intValue;
                    }
                }
                String keyZ = M1.a_2.z;
                if (bundle.containsKey(keyZ)) {
                    builder.g = bundle.getInt(keyZ);
                }
                String keyA = M1.a_2.A;
                if (bundle.containsKey(keyA)) {
                    builder.h = bundle.getFloat(keyA);
                }
                String keyB = M1.a_2.B;
                if (bundle.containsKey(keyB)) {
                    builder.i = bundle.getInt(keyB);
                }
                String keyD = M1.a_2.D;
                String keyC = M1.a_2.C;
                // Also applied only as a pair; note that the float from D goes to `k` and the int
                // from C goes to `j`.
                if (bundle.containsKey(keyD) && bundle.containsKey(keyC)) {
                    float f2 = bundle.getFloat(keyD);
                    int intValue2 = bundle.getInt(keyC);
                    builder.k = f2;
                    builder.j = intValue2;
                }
                String keyE = M1.a_2.E;
                if (bundle.containsKey(keyE)) {
                    builder.l = bundle.getFloat(keyE);
                }
                String keyF = M1.a_2.F;
                if (bundle.containsKey(keyF)) {
                    builder.m = bundle.getFloat(keyF);
                }
                String keyG = M1.a_2.G;
                if (bundle.containsKey(keyG)) {
                    builder.o = bundle.getInt(keyG);
                    builder.n = true;
                }
                // A false or missing H flag forces `n` to false even after G set it. `n` ends true
                // only when G exists and H is true; when G is absent and H is true, `n` keeps the
                // builder's default.
                if (!bundle.getBoolean(M1.a_2.H, false)) {
                    builder.n = false;
                }
                String keyI = M1.a_2.I;
                if (bundle.containsKey(keyI)) {
                    builder.p = bundle.getInt(keyI);
                }
                String keyJ = M1.a_2.J;
                if (bundle.containsKey(keyJ)) {
                    builder.q = bundle.getFloat(keyJ);
                }
                return builder.a();
            default:
                // Any type other than 3 expects a Cursor and returns true when it has at least one
                // row; an empty cursor gives false.
                if (((Cursor) obj).getCount() > 0) {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }

    public final void b(Object obj) {
        ((b2.K_2.b_2) obj).b.release();
    }

    public final Object c(JsonReader jsonReader) throws IOException {
        // Expects the reader to be positioned at an object; fields may arrive in any order, and a
        // repeated key keeps its last value.
        jsonReader.beginObject();
        String filename = null;
        byte[] contents = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            nextName.getClass();
            if (!nextName.equals("filename")) {
                if (!nextName.equals("contents")) {
                    // Unknown keys are skipped, so extra properties in the JSON do not cause an
                    // error.
                    jsonReader.skipValue();
                } else {
                    // Flag 2 is `Base64.NO_WRAP`; malformed Base64 makes `decode` throw
                    // IllegalArgumentException, which is not caught here.
                    contents = Base64.decode(jsonReader.nextString(), 2);
                    if (contents == null) {
                        throw new NullPointerException("Null contents");
                    }
                }
            } else {
                filename = jsonReader.nextString();
                if (filename == null) {
                    throw new NullPointerException("Null filename");
                }
            }
        }
        jsonReader.endObject();
        // Both fields are required; the object is built only after the closing brace has been
        // consumed.
        if (filename != null && contents != null) {
            return new C6.g_2(contents, filename);
        }
        // Collects each missing name with a leading space; e.g. a missing contents field alone
        // yields " contents", which is passed with the prefix to `HashCombiner.withPrefix` for the
        // exception message.
        StringBuilder missing = new StringBuilder();
        if (filename == null) {
            missing.append(" filename");
        }
        if (contents == null) {
            missing.append(" contents");
        }
        throw new IllegalStateException(HashCombiner.withPrefix(missing, "Missing required properties:"));
    }

    public final void configure(SentryOptions sentryOptions) {
        Sentry.b(sentryOptions);
    }

    /**
     * Returns a new single-element array on each call.
     */
    public final j2.m_2[] d() {
        return new j2.m_2[]{new D2.c_2()};
    }

    public final Object f(u6.u_2 container) {
        return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
    }

    public final void i(boolean z) {
        // Does nothing when z is false. If `w4.a_2.b` reports true for the class, the flag and the
        // `b()` call are both skipped, and any throwable goes to `w4.a_2.a`.
        if (z) {
            o4.a_2 instance = o4.a_2.a;
            if (!w4.a_2.b(o4.a_2.class)) {
                try {
                    // The flag is set before `b()` runs, so it stays true even if `b()` throws.
                    o4.a_2.b = true;
                    o4.a_2.a.b();
                } catch (Throwable th) {
                    w4.a_2.a(th, o4.a_2.class);
                }
            }
        }
    }

    /**
     * Like `EnumHashHelper.invoke`, every branch only calls `getClass`. A null argument throws
     * NullPointerException, and a wrong type throws ClassCastException.
     */
    public final void invoke(Object obj) {
        int i = this.type;
        S1.b_2 listener = (S1.b_2) obj;
        switch (i) {
            case 6:
                listener.getClass();
                return;
            case 7:
                listener.getClass();
                return;
            case 8:
                listener.getClass();
                return;
            case 9:
                listener.getClass();
                return;
            default:
                listener.getClass();
                return;
        }
    }

    /**
     * Calls `a()` on the provided `f7.a_2` first. The debug line is written only when the tag is
     * loggable at level 3, which is `Log.DEBUG`.
     */
    public final void j(W6.b_2 provider) {
        ((f7.a_2) provider.get()).a();
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
        }
    }


    public final void release() {
    }

    /**
     * Ignores the host and always uses type 24.
     */
    public LogUtils(ListenerHost host) {
        this.type = 24;
    }

    /**
     * Ignores both arguments and always uses type 6.
     */
    public LogUtils(S1.b_2.a_2 source, int i) {
        this.type = 6;
    }

    /**
     * Ignores its arguments and always uses type 9.
     */
    public LogUtils(S1.b_2.a_2 source, b2.s_2 first, b2.v_2 second) {
        this.type = 9;
    }

    public LogUtils(S1.b_2.a_2 source, Object value, int i) {
        this.type = i;
    }
}
