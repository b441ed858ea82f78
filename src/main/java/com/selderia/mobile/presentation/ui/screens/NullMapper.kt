/*
 * Singleton function that ignores its argument and always returns null.
 */
package com.selderia.mobile.presentation.ui.screens

object NullMapper : (Any?) -> Nothing? {
    override fun invoke(it: Any?): Nothing? = null
}
