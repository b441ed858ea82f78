/*
 * Fills a mention suggestion dropdown from the mention manager's current matched users. Each user
 * becomes one menu item that shows an avatar of length 24 beside the user's full name. Clicking an
 * item passes that user back to the manager through selectSuggestion.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.composables.Avatar
import com.selderia.mobile.utils.MentionManager
import app.ixletia.IxleTiaUserDto as SelectOption

class MentionDropdownContent(
    private val mentionSystem: MentionManager,
) {
    /**
     * Declared as a ColumnScope extension operator so that a caller already inside a column-scoped
     * block, such as a dropdown menu's content, can invoke it directly.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // An empty match list produces no items, and each user is also logged at debug level as it
        // is rendered.
        mentionSystem.matchedUsersList.value.forEach { user: SelectOption ->
            Log.d("IxleTiaInputFooter", "IxleTiaInputFooter: $user")
            DropdownMenuItem(
                content = {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        Avatar(
                            avatar = user.avatar,
                            length = 24,
                            firstName = user.givenName,
                            lastName = user.lastName
                        )
                        Text(
                            text = user.fullName,
                            style = MaterialTheme.typography.caption,
                        )
                    }
                },
                onClick = {
                    mentionSystem.selectSuggestion(user)
                },
            )
        }
    }
}
