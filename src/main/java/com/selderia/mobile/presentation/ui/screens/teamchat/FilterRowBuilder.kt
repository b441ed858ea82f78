/*
 * Fills a lazy row with one filter chip per InteractionFilterType constant, in declaration order.
 * Each chip shows its filter's string resource, is marked selected when it equals the filter type
 * passed in, and on click hands its own type to FilterSelectAction.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.presentation.ui.composables.items.ChannelItem
import com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatRecentViewModel
import filter.InteractionFilterType

class FilterRowBuilder(
    private val teamChatRecentViewModel: TeamChatRecentViewModel,
    private val selectedFilterType: InteractionFilterType
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        val filterTypes: Array<InteractionFilterType> = InteractionFilterType.values()
        lazyRow.items(filterTypes) { item ->
            FilterItem(item)
        }
    }

    @Composable
    private fun FilterItem(item: InteractionFilterType) {
        // The when covers every enum constant with no else branch, so adding a constant stops
        // compilation here until it is given a string resource id.
        val resId = when (item) {
            /*ALL*/
            InteractionFilterType.ALL -> 2131886133
            /*GROUPS*/
            InteractionFilterType.GROUPS -> 2131886741
            /*DMS*/
            InteractionFilterType.DMS -> 2131886329
        }
        // The unread badge is fixed at 0 for filter chips.
        ChannelItem(
            selected = selectedFilterType == item,
            channelName = stringResource(resId),
            unreadCount = 0,
            onClick = FilterSelectAction(teamChatRecentViewModel, item)
        )
    }
}
