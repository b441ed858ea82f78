/*
 * Applies a chosen translation language: it stores the language on the view model, launches
 * translation of the current text input, then dismisses the bottom sheet.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.lifecycle.viewModelScope
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.TranslateTextInputCoroutine
import com.selderia.mobile.presentation.viewmodels.conversation.TranslateTextInputExceptionHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda
import translation.model.TranslationLanguage

class ConversationSelectHandler(private val conversationViewModel: ConversationViewModel) : Lambda<Unit>(1), Function1<TranslationLanguage, Unit> {

    override fun invoke(it: TranslationLanguage) {
        conversationViewModel.apply {
            // The language is stored before the launch, so the translation work starts with the
            // new choice in place, and dismissal does not wait for the translation to finish.
            setTranslationLanguage(it)
            // Translate the current text input
            viewModelScope.launch(TranslateTextInputExceptionHandler(CoroutineExceptionHandler)) { TranslateTextInputCoroutine.translateTextInput(conversationViewModel) }
            // Hide the bottom sheet after selection
            dismissBottomSheet()
        }
    }
}
