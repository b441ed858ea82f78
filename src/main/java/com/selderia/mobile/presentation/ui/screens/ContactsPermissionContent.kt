/*
 * Shows a centered column with two explanatory texts, a spacer and a row holding one button that
 * asks for the contacts permission. The caller supplies the permission state. The click handler is
 * a RequestContactsPermissionAction remembered per state, and the button label is the shared
 * DialogContent.lambda4.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState

/** Renders the contacts permission explanation with a button that requests it. */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ContactsPermissionContent(
    contactsPermissionState: PermissionState,
) {
    // One 16 dp value sets the outer padding, the first text's end padding and the spacer height,
    // so changing it moves all three together.
    val contentPadding = 16.dp
    Column(
        modifier = Modifier.fillMaxSize().padding(contentPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only the end padding is set, so the text is indented on the end side only.
        Text(
            "The Read Contacts Permission is required to import your device contacts.",
            Modifier.padding(end = contentPadding).fillMaxWidth(1.0f),
            textAlign = TextAlign.Center,
        )
        // With no padding here, this line spans the padded column width, while the line above
        // loses a further 16 dp at its end.
        Text(
            "Please grant permission to proceed.",
            Modifier.fillMaxWidth(1.0f),
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(contentPadding))

        // Row holding the button
        Row {
            // Remembered request action, recreated when the permission state changes
            val permissionAction = remember(contactsPermissionState) {
                RequestContactsPermissionAction(contactsPermissionState)
            }
            // The label is not built here; it reuses DialogContent.lambda4.
            Button(
                onClick = permissionAction,
                content = DialogContent.lambda4,
            )
        }
    }
}
