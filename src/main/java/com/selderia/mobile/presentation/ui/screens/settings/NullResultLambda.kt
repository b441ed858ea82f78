/*
 * Single shared function object that ignores its argument and always returns null.
 */
package com.selderia.mobile.presentation.ui.screens.settings

object NullResultLambda : Function1<Any?, Void?> {
    override operator fun invoke(p: Any?): Void? = null
}
