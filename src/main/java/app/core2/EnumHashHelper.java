/*
 * Bundles several callbacks in one class, with the final `type` field choosing which body each
 * interface method runs, alongside static helpers for hash mixing, string building, debug logging
 * and fixed composer call sequences. In `apply`, type 11 maps a `b2.w_2` through the `h6` helpers.
 * Every other type reads, from SQLite, the transport contexts that have events and turns them into
 * `U4.j_2` records. In `i`, type 13 raises a static flag in `c4.v_2`; other types load a string
 * set from fetched settings into `k4.a_2.c` and mark `k4.a_2.b` once that set is non-empty.
 */
package app.core2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import app.chat.MessageStatus;
import app.util.StringBuilderFactory;

import com.google.firebase.datatransport.TransportRegistrar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class EnumHashHelper implements u6.d_2, N1.m_2.a_2, g6.e_2, b5.r_2.a_2, r4.j_2.a_2 {
    // Selects which callback body this instance runs.
    public final int type;


    public EnumHashHelper(int i) {
        this.type = i;
    }


    /**
     * Plain int arithmetic that wraps on overflow; e.g. a status hash of 5, a = 3 and i = 31 gives
     * (5 + 3) * 31 = 248.
     */
    public static int combineHash(MessageStatus status, int a, int i) {
        return (status.hashCode() + a) * i;
    }

    /**
     * Calls `T` once per flag in argument order a, b, c, d, then returns whatever `W()` yields.
     */
    public static O.u0_2 buildWithFlags(O.j_2 composerImpl, boolean a, boolean b, boolean c, boolean d) {
        composerImpl.T(a);
        composerImpl.T(b);
        composerImpl.T(c);
        composerImpl.T(d);
        return composerImpl.W();
    }

    public static String appendIntToString(int i, String prefix) {
        return new StringBuilder(prefix).append(i).toString();
    }

    /**
     * Mutates the caller's builder, so the returned string also contains anything already appended
     * to it.
     */
    public static String appendIntAndChar(StringBuilder stringBuilder, int i, char suffix) {
        stringBuilder.append(i);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    public static String appendListAndString(StringBuilder stringBuilder, List list, String suffix) {
        stringBuilder.append(list);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    public static void logDebugValue(int i, String message, String tag) {
        Log.d(tag, new StringBuilder(message).append(i).toString());
    }

    /**
     * value1 is paired with key1 and value2 with key2; if both keys are equal, value2 overwrites
     * value1.
     */
    public static void putIntPair(int value1, HashMap hashMap, String key1, int value2, String key2) {
        hashMap.put(key1, value1);
        hashMap.put(key2, value2);
    }

    /**
     * Fixed order: H, I, H, H, H, I, H, H.
     */
    public static void applyOperations(O.i_2 composer) {
        composer.H();
        composer.I();
        composer.H();
        composer.H();
        composer.H();
        composer.I();
        composer.H();
        composer.H();
    }

    public final Object apply(Object obj) {
        switch (this.type) {
            case 11:
                // Type 11 treats the argument as a `b2.w_2` and passes its `o().b` together with a
                // new `StringBuilderFactory(12)`.
                return h6.u_2.w(h6.z_2.b(((b2.w_2) obj).o().b, new StringBuilderFactory(12)));
            default:
                // Every type other than 11 expects a database; any other argument fails the cast
                // with ClassCastException.
                SQLiteDatabase database = (SQLiteDatabase) obj;
                String[] selectionArgs = new String[0];
                // The join keeps only contexts referenced by at least one event, and DISTINCT
                // collapses the repeats that come from contexts with several events.
                Cursor rawQuery = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", selectionArgs);
                try {
                    ArrayList arrayList = new ArrayList();
                    while (rawQuery.moveToNext()) {
                        String string = rawQuery.getString(1);
                        // A null backend name aborts the whole read; the catch below still closes
                        // the cursor before rethrowing.
                        if (string == null) {
                            throw new NullPointerException("Null backendName");
                        }
                        R4.e_2 priority = e5.a_2.b(rawQuery.getInt(2));
                        String extras = rawQuery.getString(3);
                        // Extras are stored as Base64 text and decoded with the default flags; a
                        // NULL column stays null rather than becoming an empty array.
                        arrayList.add(new U4.j_2(string, extras == null ? null : Base64.decode(extras, 0), priority));
                    }
                    rawQuery.close();
                    return arrayList;
                } catch (Throwable th) {
                    // Closes the cursor on the failure path too, so a thrown exception never
                    // leaves it open.
                    rawQuery.close();
                    throw th;
                }
        }
    }

    public final Object f(u6.u_2 container) {
        return TransportRegistrar.b(container);
    }

    public final void i(boolean z) {
        switch (this.type) {
            case 13:
                if (z) {
                    c4.v_2.n = true;
                    return;
                }
                return;
            default:
                // Does nothing when z is false.
                if (z) {
                    k4.a_2 instance = k4.a_2.a;
                    // When `w4.a_2.b` reports true for the class, the whole update is skipped; any
                    // throwable is handed to `w4.a_2.a` instead of propagating.
                    if (!w4.a_2.b(k4.a_2.class)) {
                        try {
                            k4.a_2 manager = k4.a_2.a;
                            manager.getClass();
                            if (!w4.a_2.b(manager)) {
                                try {
                                    r4.n_2 fetcher = r4.n_2.a;
                                    r4.m_2 settings = r4.n_2.h(c4.v_2.b(), false);
                                    if (settings != null) {
                                        ui.dialog.A_2 utils = ui.dialog.A_2.a;
                                        HashSet<String> set = ui.dialog.A_2.g(settings.q);
                                        // A null set leaves the previous `k4.a_2.c` in place, so a
                                        // settings value that yields no set does not clear earlier
                                        // data.
                                        if (set != null) {
                                            k4.a_2.c = set;
                                        }
                                    }
                                } catch (Throwable th) {
                                    w4.a_2.a(th, manager);
                                }
                            }
                            // Sets `k4.a_2.b` to true only for a non-empty set and never resets it
                            // to false here.
                            HashSet current = k4.a_2.c;
                            if (current != null && !current.isEmpty()) {
                                k4.a_2.b = true;
                            }
                        } catch (Throwable th) {
                            w4.a_2.a(th, k4.a_2.class);
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Every branch only calls `getClass` on the cast argument. A null argument throws
     * NullPointerException, and any object that is not an `S1.b_2` throws ClassCastException.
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
            default:
                listener.getClass();
                return;
        }
    }

    /**
     * Ignores both arguments and always uses type 6.
     */
    public EnumHashHelper(S1.b_2.a_2 source, long l) {
        this.type = 6;
    }

    public EnumHashHelper(S1.b_2.a_2 source, Object value, int i) {
        this.type = i;
    }

    /**
     * Ignores its arguments and always uses type 9.
     */
    public EnumHashHelper(S1.b_2.a_2 source, boolean z) {
        this.type = 9;
    }
}
