/*
 * Content-type function that ignores its argument and always returns null. INSTANCE provides one
 * shared object.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

internal class NullResultFunction : (Any) -> Any? {
    override fun invoke(value: Any): Any? = null

    companion object {
        val INSTANCE = NullResultFunction()
    }
}
