/*
 * Bundles many single-method callbacks in one class that stores an id, though no method here reads
 * it, so every instance behaves the same. It parses a JSON object with baseAddress, size, name and
 * uuid, loads a MIDI extractor constructor by reflection, classifies the device type, applies a
 * colour decoding curve and enables a one-time setup. The companion adds static helpers for
 * integer scaling, string building, composer groups and debug logging.
 */
package app.component

import D6.e_2
import N1.m_2
import O.i_2
import android.content.Context
import android.os.Build
import android.util.Base64
import android.util.JsonReader
import android.util.Log
import com.google.firebase.concurrent.ExecutorsRegistrar
import e7.f_2
import g0.h_2
import j2.p
import r4.j_2
import u6.u_2
import v6.n_2
import java.io.IOException
import java.lang.reflect.Constructor

class RegistryHelper(@JvmField val id: Int) : e_2.a_2, p, m_2.b_2, m_2.a_2, j_2.a_2, h_2, j2.j_2.a_2.a_3, f_2.a_2, u6.d_2 {

    /**
     * eventTime and payload are discarded; only id is kept.
     */
    constructor(eventTime: S1.b_2.a_2, payload: Any?, id: Int) : this(id)

    @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
    override fun b(): Constructor<*> {
        // Looks the class up by name at call time, so when it isn't on the classpath the caller
        // gets ClassNotFoundException; asSubclass rejects a class that isn't a j2.m_2.
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(j2.m_2::class.java).getConstructor()
    }

    @Throws(IOException::class)
    override fun c(reader: JsonReader): Any {
        reader.beginObject()
        // baseAddress and size are longs whose 0 can't signal absence, so readFlags tracks which
        // were read.
        var baseAddress = 0L
        var size = 0L
        var name: String? = null
        var uuid: String? = null
        // Bit 1 marks baseAddress as read, bit 2 marks size.
        var readFlags = 0
        while (reader.hasNext()) {
            val key = reader.nextName()
            when (key) {
                "name" -> {
                    name = reader.nextString()
                    if (name == null) {
                        throw NullPointerException("Null name")
                    }
                }
                "size" -> {
                    size = reader.nextLong()
                    readFlags = readFlags or 2
                }
                "uuid" -> {
                    // Decodes with Base64 flag 2 (NO_WRAP) and builds the String with charset
                    // C6.F_2.a; uuid is optional and may stay null.
                    val bytes = Base64.decode(reader.nextString(), 2)
                    uuid = String(bytes, C6.F_2.a)
                }
                "baseAddress" -> {
                    baseAddress = reader.nextLong()
                    readFlags = readFlags or 1
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // 3 means both bits are set; e.g. reading only size leaves 2, so baseAddress is reported
        // missing.
        if (readFlags == 3 && name != null) {
            return C6.o_2(baseAddress, size, name, uuid)
        }
        val builder = StringBuilder()
        if ((readFlags and 1) == 0) {
            builder.append(" baseAddress")
        }
        if ((readFlags and 2) == 0) {
            builder.append(" size")
        }
        if (name == null) {
            builder.append(" name")
        }
        throw IllegalStateException(A6.r_2.n(builder, "Missing required properties:"))
    }

    override fun d(): Array<j2.m_2> {
        // Returns a fresh one-element array holding a new P2.a_2 on each call.
        return arrayOf<j2.m_2>(P2.a_2())
    }

    override fun e(listener: Any?, flags: K1.m_2) {
        // Only the cast runs; a listener of another type throws ClassCastException.
        listener as S1.b_2
    }

    override fun f(container: u_2): Any {
        val executor = ExecutorsRegistrar.a
        // The container is not used; the result is n_2.INSTANCE on every call.
        return n_2.INSTANCE
    }

    override fun g(context: Context): String {
        val sdkInt = Build.VERSION.SDK_INT
        // Features are checked in order, so a device reporting several gets the first match, e.g.
        // television plus watch gives "tv"; "embedded" is checked only on API 26 and up, and no
        // match gives "".
        return if (context.packageManager.hasSystemFeature("android.hardware.type.television")) "tv"
        else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) "watch"
        else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) "auto"
        else if (sdkInt >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded")) "embedded"
        else ""
    }

    override fun i(enabled: Boolean) {
        // False does nothing; true sets j4.j_2.b before calling j4.j_2.a(), unless w4.a_2.b
        // reports true for j4.j_2, and any throwable goes to w4.a_2.a.
        if (enabled) {
            val instance = j4.j_2.a
            if (!w4.a_2.b(j4.j_2::class.java)) {
                try {
                    j4.j_2.b.set(true)
                    j4.j_2.a()
                } catch (e: Throwable) {
                    w4.a_2.a(e, j4.j_2::class.java)
                }
            }
        }
    }

    override fun invoke(o: Any?) {
        // Only the listener type is checked here.
        o as S1.b_2
    }

    override fun l(d: Double): Double {
        val magnitude = if (d < 0.0) -d else d
        // Applies the sRGB-to-linear curve to the magnitude and restores the sign; e.g. 0.5 gives
        // about 0.214, -0.5 about -0.214, and 0.02 falls in the linear part, giving about 0.00155.
        return Math.copySign(
            if (magnitude >= 0.04045) Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
            else magnitude * 0.07739938080495357,
            d
        )
    }

    companion object {
        @JvmStatic
        fun scaleAndOffset(value: Int, multiplier: Int, divisor: Int, offset: Int): Int {
            // Multiplies before dividing, truncating toward zero; e.g. 7, 3, 2, 1 gives 21 / 2 + 1
            // = 11, and divisor 0 throws ArithmeticException.
            return value * multiplier / divisor + offset
        }

        @JvmStatic
        fun appendAndBuild(builder: StringBuilder, text: String, suffix: Char): String {
            // The caller's builder keeps both additions after the call.
            builder.append(text)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun startBuilder(prefix: String, first: Int, middle: String, second: Int, suffix: String): StringBuilder {
            // E.g. ("w=", 3, ", h=", 4, ";") builds "w=3, h=4;".
            return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)
        }

        @JvmStatic
        fun checkAndStartGroup(number: Number, modifier: a0.f_2, name: String, composer: i_2, key: Int) {
            // The toInt result is dropped; modifier and name go to kotlin.jvm.internal.m_2.f
            // before the group opens with e(key).
            number.toInt()
            kotlin.jvm.internal.m_2.f(modifier, name)
            composer.e(key)
        }

        @JvmStatic
        fun logDebug(prefix: String, message: String, tag: String) {
            // Logs prefix followed by message at debug level under tag.
            Log.d(tag, StringBuilder(prefix).append(message).toString())
        }
    }
}
