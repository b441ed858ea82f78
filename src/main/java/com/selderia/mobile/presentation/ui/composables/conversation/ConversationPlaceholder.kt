/*
 * Shows a centered loading popup with a spinner and the localized loading text on a
 * surface-colored row. The popup stays on screen for as long as this composable stays in
 * composition, so the caller removes it by no longer emitting it.
 */
package com.selderia.mobile.presentation.ui.composables.conversation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import com.selderia.mobile.R

@Composable
internal fun ConversationPlaceholderContent(modifier: Modifier = Modifier) {
    // Dismiss requests, such as a back press or an outside tap, run an empty lambda, so they never
    // close the popup.
    Popup(alignment = Alignment.Center, onDismissRequest = {}) {
        Row(
            modifier = modifier
                .background(MaterialTheme.colors.surface)
                .padding(horizontal = 20.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CircularProgressIndicator()
            // The 10 dp gap keeps the text from touching the spinner.
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = stringResource(R.string.loading),
                style = MaterialTheme.typography.body2
            )
        }
    }
}
