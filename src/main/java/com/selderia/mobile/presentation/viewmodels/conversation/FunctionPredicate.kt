/*
 * Wraps a TemporaryIdInteractionFilter as a Java Predicate. test calls the filter as a
 * one-argument function and casts its result to Boolean.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import java.util.function.Predicate

class FunctionPredicate(function: TemporaryIdInteractionFilter) : Predicate<Any?> {
    @Suppress("UNCHECKED_CAST")
    val function: (Any?) -> Any? = function as (Any?) -> Any?

    override fun test(t: Any?): Boolean = function(t) as Boolean
}
