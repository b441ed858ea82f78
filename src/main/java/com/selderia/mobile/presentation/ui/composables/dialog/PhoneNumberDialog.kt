/*
 * Shows a full-screen dialog in which the user picks a country and enters a phone number, then
 * confirms or cancels. The caller owns the phone number, the country and the loading flag,
 * receives every edit through the callbacks and passes the new values back in on the next
 * recomposition. A dismiss request and the title's back control both route to onCancel. While
 * isLoading is true, the confirm button is disabled and shows a spinner instead of its label.
 */
package com.selderia.mobile.presentation.ui.composables.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.selderia.mobile.R
import com.selderia.mobile.countryselector.Country
import com.selderia.mobile.presentation.ui.composables.auth.AuthTitleWithBack
import com.selderia.mobile.presentation.ui.composables.inputs.PhoneNumberField

@Composable
fun PhoneNumberDialog(
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    phoneNumberValue: String,
    country: Country,
    onCountryChanged: (Country) -> Unit,
    onPhoneNumberValueChanged: (String) -> Unit,
    isLoading: Boolean,
) {
    // usePlatformDefaultWidth = false lets the dialog content take the whole window instead of the
    // platform's default dialog width.
    Dialog(
        onDismissRequest = { onCancel() },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // Children share the height by weight, 3 parts title, 1 part gap and 5 parts form; on a
        // 900 px tall column, the title gets 300 px, the gap 100 px and the form 500 px.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.background, RectangleShape),
        ) {
            AuthTitleWithBack(
                modifier = Modifier.weight(3f).fillMaxWidth(),
                text =
                    stringResource(
                        R.string.forgot_password_title_text,
                    ),
                subtext =
                    stringResource(
                        R.string.forgot_password_description_text,
                    ),
                onBackClicked = onCancel,
            )
            Spacer(modifier = Modifier.weight(1f))
            // imePadding shrinks the form's usable space by the on-screen keyboard's height, and
            // the horizontal padding applies inside the weighted area.
            Column(
                modifier =
                    Modifier
                        .weight(5f)
                        .imePadding()
                        .padding(horizontal = 16.dp),
            ) {
                PhoneNumberField(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    onCountrySelected = onCountryChanged,
                    country = country,
                    phoneNumber = phoneNumberValue,
                    phoneError = "",
                    onPhoneNumberChanged = onPhoneNumberValueChanged,
                    labelText =
                        stringResource(
                            R.string.phone_number_text,
                        ),
                )
                Spacer(Modifier.height(20.dp))
                // Being disabled while isLoading is true stops repeated confirms until the caller
                // clears the flag.
                Button(
                    onClick = onConfirm,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !isLoading,
                    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                    contentPadding = PaddingValues(vertical = 13.dp),
                ) {
                    LoadingButtonContent2(isLoading)
                }
            }
        }
    }
}
