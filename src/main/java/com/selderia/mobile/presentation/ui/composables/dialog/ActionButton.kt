/*
 * Shows an alert dialog that ignores dismiss requests, with a fixed title, a caller-supplied
 * centred phrase and one action button that reports clicks to the caller.
 */
package com.selderia.mobile.presentation.ui.composables.dialog

import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    phrase: String,
    onButtonClicked: () -> Unit,
) {
    // Dismiss requests go to an empty callback, so the dialog stays until the caller stops
    // composing it; the modifier reaches only the button.
    AlertDialog(
        onDismissRequest = NoOpAction,
        buttons = {
            ActionButtonContent(
                onButtonClicked = onButtonClicked,
                modifier = modifier,
            )
        },
        title = { DialogTitleText() },
        text = { PhraseText(phrase) },
    )
}
