package com.selderia.mobile.presentation.ui.screens

import androidx.compose.ui.platform.SoftwareKeyboardController

/** Hides the software keyboard, if there is a controller. */
suspend fun HideKeyboardCoroutine(keyboardController: SoftwareKeyboardController?) {
    // Does nothing when no keyboard controller is available.
    keyboardController?.hide()
}
