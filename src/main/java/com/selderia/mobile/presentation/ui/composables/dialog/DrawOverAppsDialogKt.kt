/*
 * Shows a dialog asking for the draw-over-apps permission so that calls can appear full screen. A
 * "Do not ask again" checkbox keeps its state only inside this composable. The caller supplies
 * positiveAction for the settings button, negativeAction for a cancel made with the box ticked,
 * and onDismiss to hide the dialog. Both buttons call onDismiss after their own action, so the
 * caller must stop composing the dialog there. Because doNotAskAgain is held in remember, it
 * starts as false each time the dialog enters composition again.
 */
package com.selderia.mobile.presentation.ui.composables.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.shared.LabeledCheckbox
import com.selderia.mobile.presentation.ui.composables.shared.PrimaryButton
import com.selderia.mobile.presentation.ui.composables.shared.TextButton

@Composable
fun showDrawOverAppsDialog(
    onDismiss: () -> Unit,
    positiveAction: () -> Unit,
    negativeAction: () -> Unit
) {
    // The checkbox choice is reported only through the Cancel button. Dismissing by tapping
    // outside or pressing back goes straight to onDismiss and drops the choice, even when the box
    // is ticked.
    var doNotAskAgain by remember { mutableStateOf(false) }

    AlertDialog(
        onDismissRequest = { onDismiss() },
        buttons = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(bottom = 24.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                PrimaryButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.cancel),
                    onClick = {
                        // The negative action runs only when "Do not ask again" is checked
                        if (doNotAskAgain) {
                            negativeAction()
                        }
                        onDismiss()
                    }
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Going to settings ignores the checkbox: positiveAction runs whether or not the
                // box is ticked, and then the dialog is dismissed.
                TextButton(
                    modifier = Modifier.weight(1f),
                    text = "Go to settings",
                    onClick = {
                        positiveAction()
                        onDismiss()
                    }
                )
            }
        },
        title = { Text(text = "Draw over apps") },
        text = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = "To receive call in full screen Draw over apps permission is needed",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2
                )
                // Toggling only changes local state, which triggers recomposition so that the
                // Cancel handler reads the latest value when clicked.
                LabeledCheckbox(
                    checked = doNotAskAgain,
                    onCheckedChange = { doNotAskAgain = it },
                    text = "Do not ask again",
                )
            }
        },
    )
}
