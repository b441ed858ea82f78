/*
 * Opens a sheet by setting the shared exposed flag to true; nothing here sets it back to false.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.MutableState

class ShowSheetAction(
    private val exposed: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        exposed.value = true
    }
}
