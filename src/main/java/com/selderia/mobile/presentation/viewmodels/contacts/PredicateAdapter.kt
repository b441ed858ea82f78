package com.selderia.mobile.presentation.viewmodels.contacts

import java.util.function.Predicate

/**
 * Adapts a [TagIdMatcher] to a Java [Predicate].
 */
class PredicateAdapter(@JvmField val matcher: TagIdMatcher) : Predicate<Any?> {
    /**
     * The call goes straight to the matcher, so null and any type reach it unchanged.
     */
    override fun test(t: Any?): Boolean = matcher(t)
}
