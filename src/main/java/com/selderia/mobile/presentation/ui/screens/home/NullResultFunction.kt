/*
 * Function object that ignores its argument and returns null for every input.
 */
package com.selderia.mobile.presentation.ui.screens.home

object NullResultFunction : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = null
}
