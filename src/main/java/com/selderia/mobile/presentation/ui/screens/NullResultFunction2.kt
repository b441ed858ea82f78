/*
 * Single-argument function that ignores its input and returns null for every value.
 */
package com.selderia.mobile.presentation.ui.screens

object NullResultFunction2 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
