/*
 * Clears keyboard focus, starts loading the available translation languages on the view model's
 * scope, and shows the bottom sheet in its collapsed state.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.getAvailableLanguagesCoroutine
import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.presentation.viewmodels.conversation.AvailableLanguagesErrorHandler
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class ConversationFocusClearAction(
    private val focusManager: FocusManager,
    private val conversationViewModel: ConversationViewModel,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        focusManager.clearFocus(false)
        conversationViewModel.apply {
            // Failures in the language load go to AvailableLanguagesErrorHandler, and the launch
            // does not wait, so the sheet below opens before the languages arrive.
            viewModelScope.launch(AvailableLanguagesErrorHandler(CoroutineExceptionHandler)) {
                getAvailableLanguagesCoroutine()
            }
            showBottomSheetWithType(InteractionUiState.CollapsedState)
        }
    }
}
