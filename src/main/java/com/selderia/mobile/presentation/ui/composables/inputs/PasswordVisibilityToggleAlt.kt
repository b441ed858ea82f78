/*
 * Flips the boolean held in the mutable state each time it is invoked, for use as a click handler.
 */
package com.selderia.mobile.presentation.ui.composables.inputs

import androidx.compose.runtime.MutableState

class PasswordVisibilityToggleAlt(private val passwordVisibility: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        passwordVisibility.value = !passwordVisibility.value
    }
}
