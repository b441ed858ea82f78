/*
 * Shows a modal confirmation prompt with a centered title, a centered message and two equal-width
 * buttons side by side. The caller supplies all text and callbacks and keeps the visibility state.
 * Each button runs its own action and then onDismiss, so onDismiss is where the caller should stop
 * composing the dialog.
 */
package com.selderia.mobile.presentation.ui.composables.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.composables.shared.ColoredButton
import com.selderia.mobile.presentation.ui.composables.shared.PrimaryButton

/**
 * The function only renders the dialog while it stays in composition, so a caller usually wraps
 * the call in a boolean flag that onDismiss sets to false.
 */
@Composable
fun showConfirmDialog(
    onDismiss: () -> Unit,
    title: String,
    phrase: String,
    positiveText: String = "Confirm",
    negativeText: String = "Cancel",
    positiveAction: () -> Unit,
    negativeAction: () -> Unit
) {
    // A back press or a tap outside the dialog reaches onDismissRequest and calls only onDismiss,
    // so negativeAction does not run on those paths.
    AlertDialog(
        onDismissRequest = { onDismiss() },
        buttons = {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(bottom = 24.dp),
                Arrangement.Start,
                Alignment.Top
            ) {
                // Both buttons run their action and then close the dialog
                PrimaryButton(
                    onClick = {
                        negativeAction()
                        onDismiss()
                    },
                    modifier = Modifier.weight(1f),
                    text = negativeText
                )
                // Both buttons use weight 1f, so they split the row width left after this 8dp gap
                // and the 24dp side padding equally.
                Spacer(modifier = Modifier.width(8.dp))
                // The negative button comes first at the start of the row, and this positive
                // button sits at the end.
                ColoredButton(
                    onClick = {
                        positiveAction()
                        onDismiss()
                    },
                    modifier = Modifier.weight(1f),
                    text = positiveText
                )
            }
        },
        title = {
            Text(
                title,
                Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h2
            )
        },
        text = {
            Text(
                phrase,
                Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2
            )
        },
    )
}
