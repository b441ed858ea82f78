/*
 * Gives the top-level ApplyTheme a namespaced entry point that forwards the content unchanged.
 */
package com.selderia.mobile.presentation.ui.theme

import androidx.compose.runtime.Composable

/** Entry point callers name as AppTheme.ApplyTheme { }; it applies the app theme (ApplyTheme). */
object AppTheme {
    @Composable
    fun ApplyTheme(content: @Composable () -> Unit) {
        // The call is fully qualified so that it reaches the top-level function, not this member,
        // which would otherwise call itself.
        com.selderia.mobile.presentation.ui.theme.ApplyTheme(content = content)
    }
}
