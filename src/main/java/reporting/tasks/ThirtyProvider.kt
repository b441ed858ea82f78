/*
 * Zero-argument function object that always returns 30, shared through instance.
 */
package reporting.tasks

import kotlin.jvm.internal.Lambda

class ThirtyProvider(arity: Int) : Lambda<Int>(arity), () -> Int {
    override fun invoke(): Int {
        return 30
    }

    companion object {
        @JvmField
        val instance = ThirtyProvider(0)
    }
}
