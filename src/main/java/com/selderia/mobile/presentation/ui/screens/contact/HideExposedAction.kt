/*
 * Sets the shared exposed flag to false; repeated calls leave it false.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import androidx.compose.runtime.MutableState

public class HideExposedAction(private val exposed: MutableState<Boolean>) : () -> Unit {
    public override operator fun invoke() {
        exposed.value = false
    }
}
