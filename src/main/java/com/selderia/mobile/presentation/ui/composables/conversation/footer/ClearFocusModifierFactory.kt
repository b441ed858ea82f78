/*
 * Builds a modifier that clears focus when the soft keyboard closes after it opened during the
 * current focus. onFocusChanged updates isFocused and resets the keyboard flag each time focus is
 * gained. While focused, an effect keyed on IME visibility sets the flag when the keyboard shows;
 * on a later hide with the flag set, it asks the focus manager to clear focus.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.footer

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager

object ClearFocusModifierFactory {

	/**
	 * Tracks focus and keyboard visibility; while focused, focus is cleared
	 * once a keyboard that appeared since focusing is hidden again.
	 */
	@OptIn(ExperimentalLayoutApi::class)
	@Composable
	fun create(
		modifier: Modifier,
	): Modifier {
		val isFocused = remember {
			mutableStateOf(false)
		}
		val keyboardAppearedSinceLastFocused = remember {
			mutableStateOf(false)
		}

		// IME visibility is only observed while focused, so keyboard changes without focus leave
		// both flags as they are.
		if (isFocused.value) {
			val imeIsVisible =
				WindowInsets.isImeVisible
			val focusManager =
				LocalFocusManager.current

			LaunchedEffect(imeIsVisible) {
				if (imeIsVisible) {
					keyboardAppearedSinceLastFocused.value = true
				} else if (keyboardAppearedSinceLastFocused.value) {
					focusManager.clearFocus()
				}
			}
		}

		return modifier.onFocusChanged { focusState ->
			if (isFocused.value != focusState.isFocused) {
				isFocused.value = focusState.isFocused
				if (isFocused.value) {
					keyboardAppearedSinceLastFocused.value = false
				}
			}
		}
	}
}
