/*
 * Java Predicate that calls the wrapped n_2 as a one-argument function and casts its result to
 * Boolean.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import java.util.function.Predicate
import kotlin.jvm.internal.n_2

class SwitchingPredicate(function: n_2, val kind: Int) : Predicate<Any?> {
    @Suppress("UNCHECKED_CAST")
    val function: (Any?) -> Any? = function as (Any?) -> Any?

    override fun test(t: Any?): Boolean {
        // Both kind branches give the same result.
        return when (kind) {
            0 -> function.invoke(t) as Boolean
            else -> function.invoke(t) as Boolean
        }
    }
}
