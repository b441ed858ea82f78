/*
 * Click callback that flips the shared password-visibility flag on every call, alternating between
 * shown and hidden.
 */
package com.selderia.mobile.presentation.ui.composables.inputs

import androidx.compose.runtime.MutableState

internal class TogglePasswordVisibility(
    private val passwordVisibility: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        passwordVisibility.value = !passwordVisibility.value
    }
}
