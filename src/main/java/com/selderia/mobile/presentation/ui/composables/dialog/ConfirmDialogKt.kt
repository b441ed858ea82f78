/*
 * Shows a centred confirmation dialog with a title, a message and two equal-width buttons side by
 * side. Each button runs its own caller-supplied action and then onDismiss, so the dialog closes
 * after either choice.
 */
package com.selderia.mobile.presentation.ui.composables.dialog

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.composables.shared.PrimaryButton
import com.selderia.mobile.presentation.ui.composables.shared.TextButton
import com.selderia.mobile.presentation.ui.theme.Gray

@Composable
fun ConfirmDialog(
    onDismiss: () -> Unit,
    title: String,
    phrase: String,
    positiveText: String,
    negativeText: String,
    positiveAction: () -> Unit,
    negativeAction: () -> Unit,
    positiveColor: Color = MaterialTheme.colors.primary,
    negativeColor: Color = Gray,
) {
    // Keyed on negativeAction and onDismiss, so the same lambda is reused across recompositions
    // until either callback changes, and the button never keeps a stale one.
    val deleteClick = remember(negativeAction, onDismiss) {
        {
            // The action runs before onDismiss, so the caller handles the choice before the dialog
            // is hidden.
            negativeAction()
            onDismiss()
        }
    }
    // Same pattern as above, pairing the positive action with dismissal.
    val cancelClick = remember(positiveAction, onDismiss) {
        {
            positiveAction()
            onDismiss()
        }
    }

    // Passing onDismiss straight through means a back press or outside tap closes the dialog
    // without running either action.
    AlertDialog(onDismissRequest = onDismiss,
        confirmButton = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(bottom = 24.dp)
            ) {
                // The filled PrimaryButton carries the negative text and action; the TextButton
                // below carries the positive ones.
                PrimaryButton(
                    onClick = deleteClick,
                    modifier = Modifier.weight(1f),
                    text = negativeText,
                )

                // Both buttons use weight(1f), so they split what remains after this 8dp gap; for
                // example, a 300dp-wide row gives each (300 − 8) / 2 = 146dp.
                Spacer(modifier = Modifier.width(8.dp))

                TextButton(
                    onClick = cancelClick,
                    modifier = Modifier.weight(1f),
                    text = positiveText,
                )
            }
        },
        title = {
            Text(
                text = title,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.h2,
            )
        },
        text = {
            Text(
                text = phrase,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.body2,
                textAlign = TextAlign.Center
            )
        })
}
