/*
 * Starts the text-input translation as a coroutine in the view model's scope, so it is cancelled
 * when the view model is cleared. The launch context carries a TranslateTextInputExceptionHandler
 * built with CoroutineExceptionHandler.Key, and the work itself is left to
 * TranslateTextInputCoroutine.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.lifecycle.viewModelScope
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.TranslateTextInputCoroutine
import com.selderia.mobile.presentation.viewmodels.conversation.TranslateTextInputExceptionHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ConversationLaunchReference(
    private val viewModel: ConversationViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.viewModelScope.launch(
            TranslateTextInputExceptionHandler(CoroutineExceptionHandler.Key),
        ) {
            TranslateTextInputCoroutine.translateTextInput(viewModel)
        }
    }
}
