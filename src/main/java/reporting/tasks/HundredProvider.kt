/*
 * Zero-argument function object that always returns 100; instance is a shared one built with arity
 * 0.
 */
package reporting.tasks

import kotlin.jvm.internal.Lambda

class HundredProvider(arity: Int) : Lambda<Int>(arity), () -> Int {
    override fun invoke(): Int {
        return 100
    }

    companion object {
        @JvmField
        val instance = HundredProvider(0)
    }
}
