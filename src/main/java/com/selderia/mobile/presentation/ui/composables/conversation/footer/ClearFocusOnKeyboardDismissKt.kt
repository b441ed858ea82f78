package com.selderia.mobile.presentation.ui.composables.conversation.footer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

private const val SEND_IMAGE_REQUEST_CODE = 122

/**
 * Extension on [Modifier] that clears focus when the keyboard is dismissed
 * after the receiver composable has gained focus.
 */
@Composable
fun Modifier.clearFocusOnKeyboardDismiss(): Modifier =
	composed {
		// composed gives each modified element its own remembered focus and keyboard state.
		ClearFocusModifierFactory.create(
			modifier = this
		)
	}
