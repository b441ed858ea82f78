package com.selderia.mobile.presentation.viewmodels.conversation

import java.util.function.Predicate

/**
 * Adapts a Kotlin function to a Java [Predicate].
 */
class PredicateAdapter(val function: Function1<Any?, Boolean>) : Predicate<Any?> {
    /**
     * Any item, null included, is handed to the wrapped function unchanged.
     */
    override fun test(item: Any?): Boolean = function(item)
}
