/*
 * Holds the dialog's dismiss callback, modifier, icon and text. When invoked inside composition,
 * it passes them unchanged to HubspotInfoDialog.
 */
package com.selderia.mobile.presentation.ui.screens.integrations.hubspot

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

class HubspotInfoDialogWrapper(
    private val onDismiss: () -> Unit,
    private val modifier: Modifier,
    private val imageVector: ImageVector,
    private val text: String
) {

    @Composable
    operator fun invoke() {
        HubspotInfoDialog(
            onDismiss = onDismiss,
            modifier = modifier,
            imageVector = imageVector,
            text = text
        )
    }
}
