/*
 * Draws one tappable bottom-sheet row, an optional icon and then a single line of text inside a
 * TextButton.
 */
package com.selderia.mobile.presentation.ui.composables.fundamental.bottomsheet

import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun ActionItem(modifier: Modifier = Modifier, bottomSheetAction: BottomSheetAction, onDismiss: () -> Unit) {
    // The action's onClick runs before onDismiss, so its effects happen while the sheet is still
    // shown, and every tap closes the sheet afterwards.
    TextButton(
        onClick = {
            bottomSheetAction.onClick()
            onDismiss()
        },
        modifier = modifier
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Without an icon the Spacer is skipped as well, so the text starts at the 16dp row
            // padding. With an icon, the text moves 64dp further right (24dp icon plus 40dp gap).
            // The icon reuses the text as its content description.
            bottomSheetAction.icon?.let { icon ->
                Icon(
                    imageVector = icon,
                    contentDescription = bottomSheetAction.text,
                    modifier = Modifier.size(24.dp),
                    tint = MaterialTheme.colors.onSurface
                )

                Spacer(modifier = Modifier.width(40.dp))
            }

            // Long labels are cut to one line with an ellipsis instead of wrapping.
            Text(
                text = bottomSheetAction.text,
                color = MaterialTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.body2
            )
        }
    }
}
