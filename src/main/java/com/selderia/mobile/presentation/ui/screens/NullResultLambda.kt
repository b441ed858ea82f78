/*
 * Shared function that ignores its argument and always returns null.
 */
package com.selderia.mobile.presentation.ui.screens

internal object NullResultLambda : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        return null
    }
}
