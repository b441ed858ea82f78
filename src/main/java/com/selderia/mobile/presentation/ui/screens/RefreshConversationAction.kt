/*
 * Callback that sends the current message through the conversation view model. It then launches a
 * coroutine in the given scope that scrolls the list to its first item.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

internal class RefreshConversationAction(
    private val conversationViewModel: ConversationViewModel,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        conversationViewModel.sendMessage()
        // The scroll runs asynchronously, so invoke returns before scrolling finishes.
        scope.launch(block = ScrollListStateCoroutine(listState))
    }
}
