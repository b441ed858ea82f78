/*
 * Lays out one user as a row: an avatar, a weighted column with the name above the role, and two
 * icon buttons. The buttons' clicks go straight to the caller's lambdas, with edit placed before
 * delete.
 */
package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model2.User
import com.selderia.mobile.presentation.ui.composables.Avatar
import com.selderia.mobile.presentation.ui.theme.AppColors

/**
 * One row of the team-users list: avatar, full name and role, then edit and delete buttons.
 */
@Composable
fun UserItem(user: User, deleteAction: () -> Unit, editAction: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The avatar receives the full name in its firstName parameter, at size 36.
        Avatar(firstName = user.fullName, size = 36f)
        Spacer(modifier = Modifier.width(16.dp))
        // Weight 1 lets the text column take the width the fixed-size avatar and buttons leave, so
        // the buttons stay at the row's end.
        Column(modifier = Modifier.weight(1f)) {
            // The name is held to one line with an ellipsis so a long name cannot push the buttons
            // off the row; the role line has no such limit.
            Text(
                text = user.fullName,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.subtitle2,
            )
            Text(
                text = user.displayRole,
                color = AppColors.grayOnSurface,
                style = MaterialTheme.typography.caption,
            )
        }
        IconButton(onClick = editAction) {
            // Edit uses the theme's primary colour, while delete uses AppColors.red500.
            Icon(Icons.Filled.Edit, contentDescription = "edit", tint = MaterialTheme.colors.primary)
        }
        IconButton(onClick = deleteAction) {
            Icon(Icons.Filled.Delete, contentDescription = "delete", tint = AppColors.red500)
        }
    }
}
