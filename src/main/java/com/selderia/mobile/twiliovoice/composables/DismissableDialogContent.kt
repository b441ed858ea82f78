/*
 * Draws an icon button holding the shared close icon; tapping it calls the supplied onDismiss
 * callback.
 */
package com.selderia.mobile.twiliovoice.composables

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

class DismissableDialogContent(private val onDismiss: () -> Unit) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = onDismiss, content = UsersBottomSheetSingletons.lambda2)
    }
}
