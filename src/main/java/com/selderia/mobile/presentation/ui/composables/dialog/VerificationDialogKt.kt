/*
 * Shows a full-width dialog where the user enters a code sent to a phone number, then verifies it,
 * asks for a new one or goes back to change the number. The composable keeps no state of its own.
 * The code text arrives as `code` and each edit goes out through onCodeChange, so the caller must
 * store it and pass it back for the field to change. The loading flag also comes from the caller.
 * Every action only calls back to the caller, so the caller decides when the dialog goes away.
 */
package com.selderia.mobile.presentation.ui.composables.dialog

import com.selderia.mobile.utils.formatPhoneNumber
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.ClickableText
import com.selderia.mobile.presentation.ui.composables.auth.AuthTitleWithBack
import com.selderia.mobile.presentation.ui.composables.inputs.OtpTextField

/**
 * Both the title's back action and the "change" text call changeNumber, so the two lead to the
 * same place.
 */
@Composable
fun VerificationDialog(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    code: String,
    onCodeChange: (String) -> Unit,
    phoneNumber: String,
    resendCode: () -> Unit,
    changeNumber: () -> Unit,
    isLoading: Boolean
) {
    // The dialog takes the full width instead of the platform default width
    Dialog(
        onDismissRequest = onCancel,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // Inside this column, weights 3, 1 and 5 split the height, so the title gets 3 of every 9
        // parts, the phone row 1 and the input area 5.
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .background(MaterialTheme.colors.primary, RectangleShape)
        ) {
            // The subtext joins the localized prompt, one space and the number formatted with
            // region "US".
            AuthTitleWithBack(
                modifier = Modifier
                    .weight(3f)
                    .fillMaxWidth(1f),
                text = stringResource(R.string.create_account_title),
                subtext = "${stringResource(R.string.enter_the_4_digit_code_sent_to)} " + formatPhoneNumber(
                    phoneNumber,
                    "US"
                ),
                onBackClicked = changeNumber
            )

            // Phone number
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .weight(1f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The trailing space in nonClickableText keeps the number apart from the clickable
                // "change" text.
                ClickableText(
                    modifier = Modifier.padding(
                        top = 20.dp
                    ),
                    nonClickableText = "${formatPhoneNumber(phoneNumber, "US")} ",
                    clickableText = stringResource(R.string.change),
                    onClick = {
                        changeNumber.invoke()
                    }
                )
            }
            Column(
                modifier = Modifier
                    .weight(5f)
                    .fillMaxSize()
                    .padding(
                        horizontal = 16.dp
                    )
            ) {

                // The field shows `code` as given and reports every edit through onCodeChange.
                OtpTextField(32f, code, onCodeChange)

                Spacer(modifier = Modifier.height(24.dp))

                // While isLoading is true the button is disabled, so repeated taps cannot call
                // onConfirm again during a pending check.
                Button(
                    modifier = Modifier.fillMaxWidth(1f),
                    onClick = { onConfirm.invoke() },
                    enabled = !isLoading,
                    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                    contentPadding = PaddingValues(top = 1.dp)
                ) {
                    // The label is swapped for a small spinner while loading, and the text returns
                    // once isLoading is false.
                    if (isLoading) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(22.dp),
                            strokeWidth = 2.dp
                        )
                    } else {
                        Text(
                            text = stringResource(R.string.verify)
                        )
                    }
                }
                // With weight 1 this box takes the inner column's leftover height, which pushes
                // the resend button to the bottom of the dialog.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(1f)
                ) {
                    // resendCode is passed straight through, and nothing here stops repeated taps,
                    // even while loading.
                    TextButton(
                        onClick = resendCode,
                        modifier = Modifier.align(Alignment.BottomCenter)
                    ) {
                        Text(
                            text = stringResource(R.string.didnt_receive_code)
                        )
                    }
                }
            }
        }
    }
}
