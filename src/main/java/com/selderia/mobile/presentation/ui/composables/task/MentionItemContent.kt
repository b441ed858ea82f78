/*
 * Draws one mention suggestion row: an avatar of size 24 built from the user's given name, last
 * name and avatar URL, followed by the full name in caption style.
 */
package com.selderia.mobile.presentation.ui.composables.task

import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ixletia.IxleTiaUserDto
import com.selderia.mobile.presentation.ui.composables.Avatar

internal class MentionItemContent(
    private val selectionOption: IxleTiaUserDto
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The row fills the dropdown item's width, keeps 8 dp between the avatar and the name, and
        // centers both vertically.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Avatar(
                firstName = selectionOption.givenName,
                lastName = selectionOption.lastName,
                imageUrl = selectionOption.avatar,
                size = 24f
            )

            // fullName is also the value SelectMentionAction hands to selectUser, so the label
            // matches what a click selects.
            Text(
                text = selectionOption.fullName,
                style = MaterialTheme.typography.caption
            )
        }
    }
}
