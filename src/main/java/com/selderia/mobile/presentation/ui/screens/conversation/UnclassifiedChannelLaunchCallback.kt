/*
 * Turns an Int into a coroutine on the detail view model's viewModelScope. That coroutine runs
 * DeleteTagCoroutine with the view model, the channel string, the Int and null, and adds
 * TagsListExceptionHandler to its context.
 */
package com.selderia.mobile.presentation.ui.screens.conversation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import com.selderia.mobile.presentation.viewmodels.conversation.DeleteTagCoroutine
import com.selderia.mobile.presentation.viewmodels.conversation.TagsListExceptionHandler
import com.selderia.mobile.presentation.viewmodels.conversation.UnclassifiedChannelDetailViewModel

internal class UnclassifiedChannelLaunchCallback(
    private val unclassifiedChannelDetailViewModel: UnclassifiedChannelDetailViewModel,
    private val unclassifiedChannel: String,
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        // Each call starts its own coroutine tied to viewModelScope, so it is cancelled when the
        // view model is cleared.
        unclassifiedChannelDetailViewModel.viewModelScope.launch(
            TagsListExceptionHandler(CoroutineExceptionHandler.Key),
            block = DeleteTagCoroutine(unclassifiedChannelDetailViewModel, unclassifiedChannel, it, null),
        )
    }
}
