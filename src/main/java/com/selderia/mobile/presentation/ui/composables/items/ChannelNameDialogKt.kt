/*
 * Shows a modal dialog for renaming a channel, with a heading, a text field and a confirm button.
 * Typing goes through ChannelNameChangeHandler into a local draft state seeded from channelName.
 * The caller's setter is only reached when the button runs ChannelNameConfirmAction, which applies
 * the draft, calls updateUserChannel and closes the dialog. Dismissing the dialog only clears
 * openDialog, so the draft is not applied.
 */
package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.selderia.mobile.presentation.ui.composables.inputs.outlinedTextFieldString

@Composable
fun ChannelNameDialog(
    openDialog: MutableState<Boolean>,
    channelName: String,
    setChannelNameCurrentChannel: (String) -> Unit,
    updateUserChannel: () -> Unit,
) {
    // With no keys, remember keeps this draft for as long as the dialog stays composed, so a later
    // change to channelName does not overwrite text being edited; channelName is read only on
    // first composition.
    val dialogChannelName = remember { mutableStateOf(channelName) }

    Dialog(
        onDismissRequest = { openDialog.value = false },
    ) {
        Column(
            modifier =
                Modifier
                    .background(
                        color = MaterialTheme.colors.surface,
                        shape = RoundedCornerShape(16.dp),
                    ).padding(top = 8.dp),
        ) {
            Row(
                modifier =
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = 24.dp, vertical = 16.dp),
            ) {
                Text(
                    text = stringResource(id = 2131886212),
                    color = MaterialTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h2,
                )
            }
            outlinedTextFieldString(
                modifier = Modifier.padding(16.dp),
                value = dialogChannelName.value,
                onValueChange = remember(dialogChannelName) { ChannelNameChangeHandler(dialogChannelName) },
            )
            Button(
                onClick = {
                    ChannelNameConfirmAction(
                        setChannelNameCurrentChannel,
                        dialogChannelName,
                        updateUserChannel,
                        openDialog,
                    )()
                },
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 16.dp),
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                shape = RoundedCornerShape(8.dp),
                contentPadding = PaddingValues(vertical = 12.dp),
            ) {
            }
        }
    }
}
