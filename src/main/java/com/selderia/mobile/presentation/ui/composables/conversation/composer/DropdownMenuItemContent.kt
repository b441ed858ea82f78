/*
 * Draws one row of a user dropdown: an avatar built from the user's given name, last name and
 * avatar URL, next to their full name in caption style. The user is fixed at construction. invoke
 * takes a RowScope but does not use it, so the content is laid out in its own full-width row.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.composer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.composables.Avatar
import app.ixletia.IxleTiaUserDto

internal class DropdownMenuItemContent(private val selectionOption: IxleTiaUserDto) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The size is passed as the plain Float 24f, not as a dp value.
            Avatar(
                firstName = selectionOption.givenName,
                lastName = selectionOption.lastName,
                imageUrl = selectionOption.avatar,
                size = 24f
            )
            Text(text = selectionOption.fullName, style = MaterialTheme.typography.caption)
        }
    }
}
