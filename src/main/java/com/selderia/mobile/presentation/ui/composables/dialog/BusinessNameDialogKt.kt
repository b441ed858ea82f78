/*
 * Shows a stateless dialog that asks for a business name. The caller owns the typed text, the
 * error message, whether saving is allowed and whether a save is running, and passes callbacks for
 * edits, saving and dismissal. Each keystroke goes out through onBusinessNameChange and only comes
 * back as businessName on the next recomposition, so the field shows nothing new unless the caller
 * stores the value. The text field and the save button sit in the dialog's buttons slot, under a
 * fixed title and prompt.
 */
package com.selderia.mobile.presentation.ui.composables.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.inputs.outlinedTextFieldString

/**
 * Nothing here closes the dialog after a save, because setBusinessName runs alone. The caller
 * decides whether to hide the dialog or keep it open, for example while isLoading is true.
 */
@Composable
fun showBusinessNameDialog(
    onDismiss: () -> Unit,
    businessName: String,
    onBusinessNameChange: (String) -> Unit,
    setBusinessName: () -> Unit,
    errorText: String,
    buttonEnabled: Boolean,
    isLoading: Boolean
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        buttons = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                outlinedTextFieldString(
                    modifier = Modifier.padding(vertical = 16.dp),
                    label = stringResource(id = R.string.business_dialog_name_label),
                    value = businessName,
                    onValueChange = onBusinessNameChange,
                    isError = true,
                    error = errorText
                )
                // Clicks reach setBusinessName only while buttonEnabled is true. isLoading swaps
                // the label for a spinner but does not disable the button, so the caller should
                // clear buttonEnabled during a save to avoid repeat calls.
                Button(
                    setBusinessName,
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .fillMaxWidth(),
                    enabled = buttonEnabled,
                    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                    shape = MaterialTheme.shapes.medium,
                    contentPadding = PaddingValues(vertical = 12.dp),
                    content = {
                        if (isLoading) {
                            // The spinner is drawn in onPrimary so that it contrasts with the
                            // button's primary background.
                            CircularProgressIndicator(
                                modifier = Modifier.size(18.dp),
                                color = MaterialTheme.colors.onPrimary,
                                strokeWidth = 2.dp
                            )
                        } else {
                            Text(text = stringResource(id = R.string.save))
                        }
                    }
                )
            }
        },
        title = { Text(text = "Business name") },
        text = { Text(text = "Please enter your business name") }
    )
}
