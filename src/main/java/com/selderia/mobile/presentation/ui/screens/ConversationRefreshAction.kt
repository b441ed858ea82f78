/*
 * Builds a callback that calls addIxleTia on the conversation view model and then scrolls the list
 * to its first item in a new coroutine. That coroutine's context carries a handler that sends
 * failures to Sentry.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.lazy.LazyListState
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConversationRefreshAction(
    private val conversationViewModel: ConversationViewModel,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
) : () -> Unit {
    override fun invoke() {
        // This call finishes before the scroll is launched, and the scroll is not ordered against
        // any work this call may start.
        conversationViewModel.addIxleTia()
        // Scrolls the list back to the top; failures are reported to Sentry.
        scope.launch(CoroutineErrorReporter(CoroutineExceptionHandler.Key)) { ScrollListToTopEffect(listState).invoke() }
    }
}
