/*
 * Lays out a message text field around the editable area the caller supplies. The editable area
 * sits in a box that fills the row's remaining width. While the message is empty, a single-line
 * gray hint in 14 sp is drawn in the same box underneath it. The hint depends only on the message
 * string passed in, so it disappears once a first character arrives.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.theme.AppColors

@Composable
fun MessageTextFieldComposable(
    message: String,
    innerTextField: @Composable () -> Unit,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the box all width left in the row, and alignByBaseline lines it up with
        // any baseline-aligned siblings.
        Box(modifier = Modifier.weight(1f).alignByBaseline()) {
            // Placeholder shown while the message is empty
            if (message.isEmpty()) {
                Text(
                    text = stringResource(id = R.string.enter_your_message),
                    modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                    maxLines = 1,
                    style = MaterialTheme.typography.body2.copy(color = AppColors.textLightGray, fontSize = 14.sp),
                )
            }
            // Called after the placeholder, so the typed text is stacked on top of the hint inside
            // the Box.
            innerTextField()
        }

    }
}
