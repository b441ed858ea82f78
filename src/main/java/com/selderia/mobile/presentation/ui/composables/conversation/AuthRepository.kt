/*
 * Draws a notice panel for a blocked account with an action button. A column with a faint tinted
 * background stacks two centred texts, a small gap, and a full-width button. The button calls the
 * caller's unBlock callback when pressed. Its label is the shared RowScope lambda from
 * IgnoreSnippetActionDelete.
 */
package com.selderia.mobile.presentation.ui.composables.conversation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.theme.AppColors

/**
 * The caller's modifier comes first in the chain, so size and placement set outside apply before
 * the tint and padding added here.
 */
@Composable
fun UnblockButton(modifier: Modifier, unBlock: () -> Unit) {
    // The background is applied before the padding, so the 5% onBackground tint also covers the 16
    // dp and 10 dp inset area.
    Column(
        modifier = modifier
            .background(MaterialTheme.colors.onBackground.copy(alpha = 0.05F), RectangleShape)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // TextAlign.Center centres wrapped lines within the text's own width, while the column's
        // alignment centres the text block itself.
        Text(
            text = stringResource(id = R.string.sf_account_unblocked_text),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle2
        )

        // This 5 dp gap only separates the two texts; the button gets its own 10 dp vertical
        // padding instead.
        Spacer(modifier = Modifier.height(5.dp))
        // The button below has zero default elevation, so it sits flat on the tinted panel. Its
        // label is IgnoreSnippetActionDelete.lambda1, the upper-cased delete string.
        Text(
            text = stringResource(id = R.string.sf_account_unblocked_user_name),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.caption
        )
        // Btn Unblock
        Button(
            onClick = unBlock,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp),
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
            shape = MaterialTheme.shapes.medium,
            colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.buttonBackground),
            contentPadding = PaddingValues(12.dp),
            content = IgnoreSnippetActionDelete.lambda1
        )
    }
}
