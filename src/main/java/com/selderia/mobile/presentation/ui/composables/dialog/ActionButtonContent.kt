/*
 * Lays out the single action button of the alert dialog in a full-width row padded on the sides
 * and bottom.
 */
package com.selderia.mobile.presentation.ui.composables.dialog

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ActionButtonContent(
    onButtonClicked: () -> Unit,
    modifier: Modifier,
) {
    // The row does not use the caller's modifier, so it always fills the width and keeps 24 dp on
    // the sides and bottom, whatever the button is given.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(bottom = 24.dp),
    ) {
        // The caller's modifier shapes only the button itself, and clicks go straight to
        // onButtonClicked.
        TextButton(
            onClick = onButtonClicked,
            modifier = modifier,
            contentPadding = PaddingValues(vertical = 10.dp),
        ) {
            ActionText()
        }
    }
}
