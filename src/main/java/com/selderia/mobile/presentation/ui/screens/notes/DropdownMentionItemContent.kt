/*
 * Lays out one user entry of a mention dropdown as a small avatar followed by the user's full name
 * on a single row. The class holds one user DTO and exposes an invoke operator, so an instance is
 * called like a composable with the caller's RowScope. Every value it shows comes from that DTO:
 * name parts and avatar URL feed Avatar, and fullName feeds the caption.
 */
package com.selderia.mobile.presentation.ui.screens.notes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.composables.Avatar
import app.ixletia.IxleTiaUserDto

/**
 * Dropdown mention item content
 */
internal class DropdownMentionItemContent(
    private val selectionOption: IxleTiaUserDto
) {
    
    /**
     * Builds its own full-width Row inside the caller's scope, so spacing and alignment of avatar
     * and name come from this Row.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        // spacedBy(8.dp) leaves 8 dp between avatar and name, and CenterVertically centers the
        // caption text against the avatar's height.
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Avatar
            Avatar(
                givenName = selectionOption.givenName,
                lastName = selectionOption.lastName,
                imageUrl = selectionOption.avatar,
                size = 24
            )
            
            // User name
            Text(
                text = selectionOption.fullName,
                style = MaterialTheme.typography.caption
            )
        }
    }
}
