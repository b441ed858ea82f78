/*
 * Same as NullReturningFunction: accepts any argument, always returns null.
 */
package com.selderia.mobile.presentation.ui.screens

internal object NullReturningSupplier : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
