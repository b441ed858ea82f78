/*
 * Composable footer for the recent chats list: a full-width button with 12 dp side padding that
 * loads page 1 through SelectPageAction.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.composables.items.TextActionButton
import com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatRecentViewModel

class ListFooterItem(
    private val teamChatRecentViewModel: TeamChatRecentViewModel
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        val baseModifier = Modifier.padding(horizontal = 12.dp)
        // fillParentMaxWidth exists only on LazyItemScope, so the modifier is built inside the
        // passed item scope.
        val finalModifier = with(item) { baseModifier.fillParentMaxWidth(1.0f) }
        TextActionButton(
            onClick = SelectPageAction(teamChatRecentViewModel),
            modifier = finalModifier
        )
    }
}
