/*
 * Returns a RowScope composable lambda rather than drawing anything itself, so the caller decides
 * where it runs; each call of the lambda lays out its own full-width Row inside the caller's row
 * scope.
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

// Content of a DropdownMenuItem: the option's avatar followed by its full name.
fun SelectionOptionMenuItemContent(selectionOption: IxleTiaUserDto): @Composable RowScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The avatar is built from givenName and lastName, while the label below uses fullName, so
        // the two read separate fields of the same DTO.
        Avatar(
            firstName = selectionOption.givenName,
            lastName = selectionOption.lastName,
            imageUrl = selectionOption.avatar,
            size = 24f
        )
        Text(
            selectionOption.fullName,
            style = MaterialTheme.typography.caption
        )
    }
}
