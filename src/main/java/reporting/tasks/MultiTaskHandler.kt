/*
 * Serves several roles chosen by kind. Each secondary constructor fixes kind (7, 6, 4 or the
 * passed value) and ignores its other arguments. For kinds other than 13, i gathers stored error
 * reports into a JSON array; for kind 13 it recomputes a flag from a set and a map. The companion
 * holds small static helpers that call into their arguments in a fixed order.
 */
package reporting.tasks

import A.U0_2
import A.v0_2
import A6.g0_2
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.selderia.mobile.di.modules.PreferencesModuleStability
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import org.json.JSONArray
import u0.`g_2$a_2$a`
import u0.`g_2$a_2$e`

class MultiTaskHandler(@JvmField val kind: Int) : j2.p, N1.m_2.a_2,
    r4.j_2.a_2, u6.d_2 {

    constructor(event: S1.b_2.a_2?) : this(7)

    constructor(event: S1.b_2.a_2?, number: Int, first: Long, second: Long) : this(6)

    constructor(event: S1.b_2.a_2?, first: Any?, second: Any?, kind: Int) : this(kind)

    constructor(event: S1.b_2.a_2?, text: String?) : this(4)

    override fun d(): Array<j2.m_2> {
        return arrayOf<j2.m_2>(O2.c_2())
    }

    override fun f(components: u6.u_2): Any? {
        return FirebaseSessionsRegistrar.a(components)
    }

    override fun i(enabled: Boolean) {
        // Every kind other than 13 takes the report path, and kind 13 takes the flag path below.
        if (kind != 13) {
            if (enabled) {
                c4.v_2.a
                if (c4.N_2.c() && !r4.A_2.y()) {
                    val file = t4.f_2.e()
                    // A null directory yields no files, so an empty array is still written.
                    val files: Array<File> = if (file == null) emptyArray() else file.listFiles(x4.b_2())
                    val reports = ArrayList<x4.a_2>()
                    val iterator = files.iterator()
                    do {
                        if (!iterator.hasNext()) {
                            break
                        }
                        val report = x4.a_2()
                        val name = iterator.next().name
                        report.a = name
                        val json = t4.f_2.h(name)
                        if (json != null) {
                            report.c =
                                json.optLong("timestamp", 0L)
                            report.b = json.optString("error_message", null)
                        }
                        // A report is kept only when json was found and holds an error_message.
                        if (report.b != null && report.c != null) {
                            reports.add(report)
                        }
                    } while (true)

                    // The list goes to y9.s_2.L with g0_2(5) before it is copied, so the copy
                    // follows whatever order that call leaves.
                    y9.s_2.L(reports, g0_2(5))
                    val array = JSONArray()
                    var i = 0
                    // At most 1000 reports reach the array, while the full list is still passed
                    // alongside it.
                    while (i < reports.size && i < 1000) {
                        array.put(reports[i] as Any)
                        i++
                    }

                    t4.f_2.i("error_reports", array, B4.i_2(1, reports))
                }
            }
        } else if (enabled) {
            k4.f_2.a
            if (!w4.a_2.b(k4.f_2::class.java)) {
                try {
                    k4.f_2.a.a()
                    val set = k4.f_2.c
                    // The flag becomes false only when both the set and the map are null or empty;
                    // otherwise it becomes true.
                    if (set == null || set.isEmpty()) {
                        val map = k4.f_2.d
                        if (map == null || map.isEmpty()) {
                            k4.f_2.b = false
                            return
                        }
                    }
                    k4.f_2.b = true
                } catch (throwable: Throwable) {
                    // Any throwable is handed to w4.a_2.a with the class instead of propagating.
                    w4.a_2.a(throwable, k4.f_2::class.java)
                }
            }
        }
    }

    override fun invoke(listener: Any?) {
        // Every event kind only requires a non-null listener of the expected type.
        listener as S1.b_2
    }

    companion object {

        @JvmStatic
        fun runWithArgs(target: O.j_2, first: Int, second: Int): Any? {
            // e is called with first before second, then the result of d0 is returned.
            target.e(first)
            target.e(second)
            return target.d0()
        }

        @JvmStatic
        fun provideFromRegistry(module: PreferencesModuleStability, source: ha.w_2, parameterName: String, type: Class<out Any?>, expression: String): Any {
            return source.b(type)
        }

        @JvmStatic
        fun concat3(first: String, second: String, third: String): String {
            return first + second + third
        }

        @JvmStatic
        fun appendLongAndText(builder: StringBuilder, value: Long, suffix: String): String {
            // The returned string is the builder's whole content, including anything it held
            // before, and the builder keeps the appended text.
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun singletonMap(type: Class<*>, value: S6.a_2): HashMap<Class<*>, S6.a_2> {
            // Each call returns a new mutable map holding one entry.
            val hashMap = HashMap<Class<*>, S6.a_2>()
            hashMap[type] = value
            return hashMap
        }

        @JvmStatic
        fun registerAndGet(target: O.i_2, value: M0.c_2, setter: `g_2$a_2$a`, secondTarget: O.i_2, secondValue: M0.k_2): `g_2$a_2$e` {
            // The setter-based registration runs before the one using u0.g_2.a_2.c().
            U0_2.w(setter, target, value)
            U0_2.w(u0.g_2.a_2.c(), secondTarget, secondValue)
            return u0.g_2.a_2.e()
        }

        @JvmStatic
        fun validateAll(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
            // Each value goes through v0_2.c in argument order, and a call that throws stops the
            // rest.
            v0_2.c(first)
            v0_2.c(second)
            v0_2.c(third)
            v0_2.c(fourth)
            v0_2.c(fifth)
        }
    }

}
