/*
 * Holds three untyped values and offers snapping math plus a settings callback. Each method casts
 * the fields to the types one constructor takes, so which methods work depends on the constructor
 * used. computeSnapOffset, averageItemSize and visibleOffsetRange need the second constructor, and
 * g needs the first.
 */
package reporting.snap

import java.util.concurrent.Executor
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.sign

class SettingsReporter private constructor(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?) : H5.h_2 {

    constructor(first: A6.u_2?, second: Executor?, third: String?) : this(first as Any?, second as Any?, third as Any?)

    constructor(second: E.u_2?, third: v.u_2?, first: E.t_2?) : this(first as Any?, second as Any?, third as Any?)

    fun computeSnapOffset(velocity: Float, receiver: M0.c_2): Float {
        val state = second as E.u_2
        val gap = state.q()
        val sizeState = state.e
        // The step between item starts is the integer of sizeState.value plus gap.
        val step = (sizeState.value as Number).toInt() + gap
        val projected = kotlin.jvm.internal.l_2.e(third as v.u_2, velocity)
        val lastBefore = state.r().asReversed().firstOrNull { n0.c_2.h(state.l(), state.m(), it, E.v_2.a) <= 0.0f }
        val startIndex = if (lastBefore != null) {
            // A negative velocity moves past the matched item to the next index.
            if (velocity < 0.0f) lastBefore.index + 1 else lastBefore.index
        } else {
            state.k()
        }
        val startItem = state.m().e().find { it.index == startIndex }
        val startOffset = startItem?.b() ?: 0
        // With step 100, startIndex 3 and projected 250, position is 5.5. It rounds up to 6 for
        // positive velocity and down to 5 otherwise.
        val position = (projected + (startIndex * step)) / step
        val targetIndex = A.p0_2.p((if (velocity > 0.0f) ceil(position) else floor(position)).toInt(), 0, state.p())
        state.q()
        (sizeState.value as Number).toInt()
        val distance = abs((A.p0_2.p((first as E.t_2).a(startIndex, targetIndex), 0, state.p()) - startIndex) * step) - abs(startOffset)
        val clamped = maxOf(distance, 0)
        // The distance is floored at zero, then given the sign of velocity; zero is returned
        // unsigned.
        return if (clamped != 0) sign(velocity) * clamped.toFloat() else clamped.toFloat()
    }

    fun averageItemSize(receiver: M0.c_2): Float {
        val info = (second as E.u_2).m()
        val average = if (info.e().isNotEmpty()) {
            val sum = info.e().sumOf { it.a() }
            // An empty item list gives 0 rather than dividing by zero.
            sum.toFloat() / info.e().size
        } else {
            0f
        }
        return average
    }

    fun visibleOffsetRange(receiver: M0.c_2): P9.d_2 {
        val state = second as E.u_2
        var upper = Float.POSITIVE_INFINITY
        var lower = Float.NEGATIVE_INFINITY
        // Keeps the nearest distance at or before zero as lower, and the nearest at or after zero
        // as upper; with no items, both infinite bounds stay.
        state.m().e().forEach { item ->
            val distance = n0.c_2.h(receiver, state.m(), item, E.v_2.a)
            if (distance <= 0.0f && distance > lower) {
                lower = distance
            }
            if (distance >= 0.0f && distance < upper) {
                upper = distance
            }
        }
        return P9.d_2(lower, upper)
    }

    override fun g(result: Any?): H5.i_2 {
        val settings = result as H6.c_2?
        return if (settings == null) {
            android.util.Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            H5.l_2.e(null)
        } else {
            val owner = first as A6.u_2
            // The string in third reaches the second task only when owner.e is true, and both
            // tasks go to H5.l_2.f together.
            val list = listOf<H5.i_2>(
                A6.C_2.b(owner.f),
                owner.f.m.f(if (owner.e) (third as String?) else null, second as Executor?)
            )
            H5.l_2.f(list)
        }
    }
}
