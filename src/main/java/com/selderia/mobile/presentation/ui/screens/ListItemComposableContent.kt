/*
 * Renders one row of a lazy message list: invoke takes the item index, converts that MessageResult
 * with toRecord, and hands it with the nav controller to RecentMessageItem. The index must lie
 * within items.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.composables.items.RecentMessageItem
import app.messaging.MessageResult

class ListItemComposableContent(
    private val items: List<MessageResult>,
    private val navHostController: NavHostController
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        RecentMessageItem(
            message = items[index].toRecord(),
            navHostController = navHostController,
            onClick = {},
            onLongClick = {}
        )
    }
}
