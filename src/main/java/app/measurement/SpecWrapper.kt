/*
 * Wraps a delegate whose role depends on type. The delegate is a spring spec that b, c, d and g
 * forward to, a table of float rows, an EventRecorder used by logInternalEvent, or a name used by
 * toString. Each method casts delegate, so it works only on an instance built for that role.
 */
package app.measurement

import android.os.Bundle
import android.text.TextUtils

class SpecWrapper : InternalEventLogger, v.r0_2<v.p> {
    // Selects what [delegate] holds: 1 = a name shown in angle brackets, 3 = a table of float rows, 4 = a spring animation spec
    @JvmField
    val type: Int

    @JvmField
    var delegate: Any? = null

    constructor() {
        this.type = 2
    }

    constructor(type: Int, delegate: Any?) {
        this.type = type
        this.delegate = delegate
    }

    /**
     * Allocates rows holders of d4.p(columns); getFloatValue and setFloatValue index them by row
     * n, then column n2.
     */
    constructor(rows: Int, columns: Int) {
        this.type = 3
        val holders = arrayOfNulls<d4.p>(rows)
        for (index in 0 until rows) {
            holders[index] = d4.p(columns)
        }
        this.delegate = holders
    }

    /**
     * With a vector value, builds one v.C_2 per component from vectorValue.a(index), each using
     * the same dampingRatio and stiffness. Without one, it builds a single
     * PreferencesRepositoryImpl. Either result is wrapped in v.s0_2.
     */
    constructor(dampingRatio: Float, stiffness: Float, vectorValue: v.p?) {
        this.type = 4
        val animations: v.q_2
        if (vectorValue != null) {
            // One spring per vector component
            val perComponent = A6.V_2(0)
            animations = perComponent
            val range = A.p0_2.M(0, vectorValue.b())
            val list = ArrayList<v.C_2>(y9.p.K(range))
            val it: P9.h_2 = range.iterator()
            while (it.w) {
                val index = it.a()
                list.add(v.C_2(dampingRatio, stiffness, vectorValue.a(index)))
            }
            perComponent.u = list
        } else {
            animations = PreferencesRepositoryImpl(dampingRatio, stiffness)
        }
        this.delegate = v.s0_2<v.p>(animations)
    }

    /**
     * Always false; the other spec methods forward unchanged to the v.s0_2 delegate.
     */
    override fun a(): Boolean {
        return false
    }

    override fun b(initialValue: v.p, targetValue: v.p, initialVelocity: v.p): Long {
        return (delegate as v.s0_2<v.p>).b(initialValue, targetValue, initialVelocity)
    }

    override fun c(initialValue: v.p, targetValue: v.p, initialVelocity: v.p): v.p {
        return (delegate as v.s0_2<v.p>).c(initialValue, targetValue, initialVelocity)
    }

    override fun d(playTimeNanos: Long, initialValue: v.p, targetValue: v.p, initialVelocity: v.p): v.p {
        return (delegate as v.s0_2<v.p>).d(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun g(playTimeNanos: Long, initialValue: v.p, targetValue: v.p, initialVelocity: v.p): v.p {
        return (delegate as v.s0_2<v.p>).g(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    fun getFloatValue(n: Int, n2: Int): Float {
        return ((delegate as Array<d4.p>)[n].b as Array<Float>)[n2]
    }

    fun setFloatValue(value: Float, n: Int, n2: Int) {
        val holder = (delegate as Array<d4.p>)[n]
        (holder.b as Array<Float?>)[n2] = value
    }

    /**
     * Accepts only a null or empty source, then records "_err" with origin "auto" and the current
     * wall-clock time. Because delegate is cast first, a wrong delegate fails even before the
     * source check.
     */
    override fun logInternalEvent(source: String?, name: String?, extras: Bundle?) {
        val empty = TextUtils.isEmpty(source)
        val recorder = delegate as EventRecorder
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        recorder.logEventInternal("auto", "_err", extras, true, true, System.currentTimeMillis())
    }

    /**
     * Type 1 prints the name in angle brackets, so "abc" becomes "<abc>" and null becomes
     * "<null>"; other types use Object.toString.
     */
    override fun toString(): String {
        if (this.type != 1) {
            return super.toString()
        }
        val delegate = delegate as String?
        val sb = StringBuilder()
        sb.append("<")
        sb.append(delegate)
        sb.append(">")
        return sb.toString()
    }

}
