/*
 * Shows a dropdown of users matched by the mention manager and passes the tapped user back to it.
 * The menu's visibility is driven only by the manager's state: it is expanded while the show flag
 * is true and the matched list is non-empty. Each row calls selectUser with that user's full name
 * and id.
 */
package com.selderia.mobile.presentation.ui.composables.shared.composer

import androidx.compose.foundation.background
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import com.selderia.mobile.presentation.ui.composables.Avatar
import com.selderia.mobile.utils.MentionManager

@Composable
fun IxleTiaInputFooter(
    modifier: Modifier = Modifier,
    mentionSystem: MentionManager
) {
    // Height is capped at 300dp, so a long match list scrolls inside the menu instead of growing
    // past that.
    DropdownMenu(
        expanded = mentionSystem.showListOfUsers.value && mentionSystem.matchedUsersList.value.isNotEmpty(),
        onDismissRequest = { Log.d("mentionSystem", "dismiss: ") },
        modifier = modifier.fillMaxWidth().background(MaterialTheme.colors.surface, RectangleShape)
            .padding(horizontal = 20.dp)
            .heightIn(max = 300.dp),
        properties = PopupProperties()
    ) {
        // The index is ignored, and each matched user becomes one row in list order.
        mentionSystem.matchedUsersList.value.forEachIndexed { _, user ->
            Log.d("IxleTiaInputFooter", "IxleTiaInputFooter: $user")
            DropdownMenuItem(onClick = {
                Log.d("AddContactScreen", "select: ")
                mentionSystem.selectUser(user.fullName, user.userId)
            }) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // A small 24-size avatar is built from the given name, last name and image
                    // URL, beside the full name.
                    Avatar(
                        firstName = user.givenName,
                        lastName = user.lastName,
                        imageUrl = user.avatar,
                        size = 24f
                    )

                    Text(
                        text = user.fullName,
                        style = MaterialTheme.typography.caption
                    )
                }
            }
        }
    }
}
