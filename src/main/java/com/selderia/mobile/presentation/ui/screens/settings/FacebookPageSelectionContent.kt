/*
 * Draws a full-width button that links the currently chosen page through the Facebook view model.
 * Whether it can be pressed depends on the shared selected page id, read during composition, so
 * changing that state recomposes the button with a new enabled value.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Button
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.viewmodels.settings.FacebookViewModel

class FacebookPageSelectionContent(
    private val selectedPageId: MutableState<String>,
    private val facebookViewModel: FacebookViewModel,
) {
    @Composable
    operator fun invoke() {
        // 24dp horizontal and 16dp vertical padding surround the button, which itself fills the
        // padded width.
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp)) {
            // Disabled while the id is blank (empty or only whitespace); once any non-blank id is
            // set, a press calls linkPage, which receives no id from here.
            Button(
                onClick = {
                    facebookViewModel.linkPage()
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = selectedPageId.value.isBlank().not(),
                content = LogoutDialogComposables.lambda2,
            )
        }
    }
}
