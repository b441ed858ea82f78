/*
 * Bundles several single-method callbacks into one class whose integer id chooses which behaviour
 * runs. apply, d, i and invoke branch on id, while the JSON reader c and the factory f ignore it.
 * The secondary constructors drop their extra arguments, and the position-taking form is fixed to
 * id 7. The companion holds static helpers for hashing, composer groups and map copying.
 */
package app.component

import A.l0_2
import A.v0_2
import D6.e_2
import K1.z_2
import N1.m_2
import O.E0_2
import O.i_2
import R1.o_2
import S1.g_2
import android.database.Cursor
import android.util.JsonReader
import androidx.compose.ui.platform.d0_2
import app.event.r_2
import c4.D_2
import c4.E_2
import c4.N_2
import c4.v_2
import c4.y_2
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import j2.p
import org.json.JSONException
import r4.j_2
import u6.u_2
import java.io.IOException
import java.util.Collections
import java.util.concurrent.TimeUnit

/**
 * id is the only instance state and never changes after construction, so each object keeps one
 * behaviour for its whole life.
 */
class RegistryAdapter(@JvmField val id: Int) : e_2.a_2, p, g6.e_2, m_2.a_2, r_2.a_2, j_2.a_2, u6.d_2 {

    /**
     * position, value and eventTime are discarded; the object always gets id 7, so apply takes the
     * cursor branch and invoke only does the type check.
     */
    constructor(position: Int, value: Long, eventTime: S1.b_2.a_2) : this(7)

    /**
     * Only id is kept; eventTime and payload are discarded.
     */
    constructor(eventTime: S1.b_2.a_2, payload: Any?, id: Int) : this(id)

    override fun apply(o: Any?): Any? {
        when (id) {
            // Id 4 wraps the input in g_2; any other id treats the input as a Cursor.
            4 -> return g_2(o as N1.a_2)
            else -> {
                val cursor = o as Cursor
                // Advances one row and returns that row's first column as a Long, so an empty
                // result or an exhausted cursor gives null.
                return if (!cursor.moveToNext()) null else cursor.getLong(0)
            }
        }
    }

    @Throws(IOException::class)
    override fun c(reader: JsonReader): Any {
        // Fields may arrive in any order and unknown names are skipped; arch, libraryName and
        // buildId are all required.
        reader.beginObject()
        var arch: String? = null
        var libraryName: String? = null
        var buildId: String? = null
        while (reader.hasNext()) {
            val name = reader.nextName()
            when (name) {
                "libraryName" -> {
                    libraryName = reader.nextString()
                    if (libraryName == null) {
                        throw NullPointerException("Null libraryName")
                    }
                }
                "arch" -> {
                    arch = reader.nextString()
                    if (arch == null) {
                        throw NullPointerException("Null arch")
                    }
                }
                "buildId" -> {
                    buildId = reader.nextString()
                    if (buildId == null) {
                        throw NullPointerException("Null buildId")
                    }
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // A repeated key simply overwrites the earlier value, so only the last occurrence counts.
        if (arch != null && libraryName != null && buildId != null) {
            return C6.d_2(arch, libraryName, buildId)
        }
        // Lists each missing field with a leading space, e.g. missing arch and buildId gives "
        // arch buildId", which is passed with the prefix text to A6.r_2.n.
        val builder = StringBuilder()
        if (arch == null) {
            builder.append(" arch")
        }
        if (libraryName == null) {
            builder.append(" libraryName")
        }
        if (buildId == null) {
            builder.append(" buildId")
        }
        throw IllegalStateException(A6.r_2.n(builder, "Missing required properties:"))
    }

    override fun d(): Array<j2.m_2> {
        return when (id) {
            // Id 3 yields a one-element array holding a new O2.e_2; every other id yields one
            // holding a new o2.b_2.
            3 -> arrayOf<j2.m_2>(O2.e_2())
            else -> arrayOf<j2.m_2>(o2.b_2())
        }
    }

    override fun f(container: u_2): Any {
        return FirebaseSessionsRegistrar.b(container)
    }

    override fun i(enabled: Boolean) {
        when (id) {
            // In both branches a false argument does nothing.
            13 -> if (enabled) {
                val tag = f4.d_2.b
                val behavior = E_2.APP_EVENTS
                try {
                    val callback = f4.c_2()
                    // Builds a GET request whose path is /cloudbridge_settings followed by
                    // v_2.b(), with callback f4.c_2, then calls d() on it; a JSONException is
                    // caught here rather than thrown to the caller.
                    val request = y_2(null, "/cloudbridge_settings" + v_2.b(), null, D_2.GET, callback, 32)
                    val logger = r4.r_2.c
                    tag as String
                    v_2.h(behavior)
                    request.d()
                } catch (e: JSONException) {
                    val logger = r4.r_2.c
                    tag as String
                    v0_2.J(e)
                    v_2.h(behavior)
                }
            }
            else -> if (enabled) {
                val started = u4.c_2.a
                val owner = u4.c_2::class.java
                // Locking the class object makes concurrent enables run the flag check and the
                // scheduling one at a time.
                synchronized(owner) {
                    // The whole setup is skipped when w4.a_2.b reports true for this class, and
                    // any throwable inside goes to w4.a_2.a.
                    if (!w4.a_2.b(owner)) {
                        try {
                            // Runs the setup only on the first enable.
                            if (!u4.c_2.a.getAndSet(true)) {
                                val sdk = v_2.a
                                if (N_2.c()) {
                                    u4.c_2.a()
                                }
                                val interval = u4.a_2.a
                                if (!w4.a_2.b(u4.a_2::class.java)) {
                                    try {
                                        // Runs u4.a_2.d at once, then again 500 ms after each run
                                        // ends; a scheduling failure goes to w4.a_2.a.
                                        u4.a_2.b.scheduleWithFixedDelay(u4.a_2.d, 0L, 500L, TimeUnit.MILLISECONDS)
                                    } catch (e: Throwable) {
                                        w4.a_2.a(e, u4.a_2::class.java)
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            w4.a_2.a(e, owner)
                        }
                    }
                }
            }
        }
    }

    override fun invoke(o: Any?) {
        when (id) {
            5 -> {
                // Id 5 sends the listener an o_2 error built around a "Player release timed out."
                // exception.
                val listener = o as z_2.c_2
                val timeout = R1.N_2("Player release timed out.")
                listener.g(o_2(2, timeout, 1003))
            }
            // Only the listener type is checked here.
            else -> o as S1.b_2
        }
    }

    companion object {
        @JvmStatic
        fun hashWithLong(value: Int, multiplier: Int, number: Long): Int {
            // Adds value to the Long's hash before multiplying, e.g. number 5, value 2 and
            // multiplier 31 give (5 + 2) * 31 = 217; Int overflow wraps.
            return (number.hashCode() + value) * multiplier
        }

        @JvmStatic
        fun consumeInGroup(key: Int, composer: i_2): Any? {
            // Opens the group with e(key), then returns x applied to d0_2.c().
            composer.e(key)
            return composer.x(d0_2.c())
        }

        @JvmStatic
        fun stringInGroup(composer: i_2, key: Int, resId: Int, resComposer: i_2): String {
            // Brackets the l0_2.A string lookup between e(key) and H().
            composer.e(key)
            val text = l0_2.A(resId, resComposer)
            composer.H()
            return text
        }

        @JvmStatic
        fun <K, V> immutableCopy(map: HashMap<K, V>): Map<K, V> {
            // Copying first means later changes to the caller's map don't show through the
            // read-only view.
            return Collections.unmodifiableMap(HashMap(map))
        }

        @JvmStatic
        fun invokeAndStartGroup(changed: Int, content: V.a_2, parent: E0_2, composer: O.j_2, key: Int) {
            // Runs content before calling e(key), the reverse order of the other group helpers.
            content.N(parent, composer, changed)
            composer.e(key)
        }
    }
}
