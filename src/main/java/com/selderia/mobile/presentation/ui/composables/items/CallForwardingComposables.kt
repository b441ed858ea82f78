/*
 * Shows a full-width modal dialog where the user turns call forwarding on or off and, when it is
 * on, enters a US phone number. Edits go into two local draft states seeded from the caller's
 * forwardNumber and callForwardingActive, so nothing reaches the caller until OK is pressed. OK
 * passes the drafts to setForwardingActive and setForwardNumberCurrentChannel, runs
 * forwardSubmissionCheck, and closes only if submissionError is still false afterwards. Dismissing
 * closes the dialog and resets the draft number to forwardNumber. The switch and the number field
 * both clear submissionError when the user changes them.
 */
package com.selderia.mobile.presentation.ui.composables.items

import com.selderia.mobile.utils.isValidPhoneNumber
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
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
import androidx.compose.ui.window.DialogProperties
import com.selderia.mobile.countryselector.Country
import com.selderia.mobile.presentation.ui.composables.inputs.PhoneNumberField

@Composable
fun CallForwardingDialog(
    openDialog: MutableState<Boolean>,
    callForwardingActive: MutableState<Boolean>,
    setForwardingActive: (Boolean) -> Unit,
    submissionError: MutableState<Boolean>,
    setForwardNumberCurrentChannel: (String) -> Unit,
    forwardNumber: MutableState<String>,
    forwardSubmissionCheck: () -> Unit
) {
    // These drafts are remembered without keys, so they copy the outer values only when the dialog
    // first enters composition. Later changes to forwardNumber or callForwardingActive do not
    // reach them while the dialog stays shown.
    val dialogForwardNumber = remember { mutableStateOf(forwardNumber.value) }
    val dialogCallForwardingActive = remember { mutableStateOf(callForwardingActive.value) }

    // Handle dismissing the dialog and restoring previous values
    val onDismiss = remember(openDialog, dialogForwardNumber, forwardNumber) {
        {
            openDialog.value = false
            dialogForwardNumber.value = forwardNumber.value
        }
    }

    // Turning off the platform default width lets the Column span the window, minus its own 16dp
    // horizontal padding.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .background(MaterialTheme.colors.surface, RoundedCornerShape(16.dp))
                .wrapContentHeight()
                .animateContentSize()
        ) {
            Row(modifier = Modifier.align(Alignment.CenterHorizontally).padding(vertical = 16.dp)) {
                Text(
                    text = stringResource(2131886454),
                    color = MaterialTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h6
                )
            }
            Row(modifier = Modifier.align(Alignment.CenterHorizontally).padding(8.dp)) {
                Text(
                    text = stringResource(2131886457),
                    color = MaterialTheme.colors.onSurface.copy(alpha = 0.8f),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2
                )
            }

            // Toggle Row for enabling/disabling forwarding
            Row(modifier = Modifier.padding(horizontal = 16.dp).padding(vertical = 12.dp)) {
                Text(
                    text = stringResource(2131886456),
                    modifier = Modifier.padding(start = 8.dp).weight(1f),
                    style = MaterialTheme.typography.subtitle1
                )
                // The switch shows the draft flag, not the caller's callForwardingActive, which
                // changes only when OK is pressed.
                Switch(
                    checked = dialogCallForwardingActive.value,
                    onCheckedChange = remember(dialogCallForwardingActive, dialogForwardNumber, submissionError) {
                        // The handler instance is remembered with the same three states as keys,
                        // so recompositions reuse it.
                        ForwardingToggleHandler(dialogCallForwardingActive, dialogForwardNumber, submissionError)
                    },
                    modifier = Modifier.height(32.dp)
                )
            }
            Divider(color = MaterialTheme.colors.onBackground.copy(alpha = 0.05f), thickness = 1.dp)

            // Phone number input field
            if (dialogCallForwardingActive.value) {
                val phoneNumber = dialogForwardNumber.value
                val label = stringResource(2131886363)
                // Picks the text passed as phoneError. For example, with submissionError true and
                // a draft that isValidPhoneNumber rejects for "US", the second message
                // (2131886515) is used; in every other case the empty string is passed.
                val errorMessage = if (submissionError.value && !dialogCallForwardingActive.value &&
                    dialogForwardNumber.value.isNotEmpty()
                ) {
                    stringResource(2131886364)
                } else if (submissionError.value && dialogCallForwardingActive.value &&
                    !isValidPhoneNumber(dialogForwardNumber.value, "US")
                ) {
                    stringResource(2131886515)
                } else {
                    ""
                }
                // The country is fixed: canChangeCountry is false and CountryIgnoreCallback drops
                // any selection, which keeps the field in line with the "US" validation above.
                val country = Country.unitedStates
                PhoneNumberField(
                    modifier = Modifier.padding(16.dp),
                    onCountrySelected = CountryIgnoreCallback,
                    country = country, //country default
                    phoneNumber = phoneNumber,
                    phoneError = errorMessage,
                    onPhoneNumberChanged = remember(dialogForwardNumber, submissionError) {
                        { number: String ->
                            dialogForwardNumber.value = number
                            // Clearing the error on every keystroke hides the message as soon as
                            // the user starts correcting the number.
                            submissionError.value = false
                        }
                    },
                    labelText = label,
                    canChangeCountry = false
                )
            }

            Button(
                onClick = remember(
                    setForwardingActive,
                    dialogCallForwardingActive,
                    setForwardNumberCurrentChannel,
                    dialogForwardNumber,
                    forwardSubmissionCheck,
                    submissionError,
                    openDialog
                ) {
                    {
                        // The order matters: both drafts reach the caller before
                        // forwardSubmissionCheck runs, and submissionError is read only after the
                        // check. The dialog closes only if the check left the flag false.
                        setForwardingActive(dialogCallForwardingActive.value)
                        setForwardNumberCurrentChannel(dialogForwardNumber.value)
                        forwardSubmissionCheck()
                        if (!submissionError.value) openDialog.value = false
                    }
                },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(vertical = 16.dp),
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                contentPadding = PaddingValues(vertical = 10.dp)
            ) {
                // Uses the platform's built-in OK string instead of an app resource.
                Text(text = stringResource(android.R.string.ok))
            }
        }
    }
}
