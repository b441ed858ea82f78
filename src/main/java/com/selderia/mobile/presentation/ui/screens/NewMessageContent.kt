/*
 * Builds composable content that shows a horizontal lazy row whose items come from
 * RecentMessagesBuilder over the new-message view model.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyRow
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel

fun NewMessageContent(
    newMessageViewModel: NewMessageViewModel,
): @Composable () -> Unit = {
            LazyRow(
                content = RecentMessagesBuilder(newMessageViewModel),
            )
}
