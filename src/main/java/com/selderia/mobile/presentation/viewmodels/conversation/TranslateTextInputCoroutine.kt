/*
 * Translates the current text input into the preferred language. translateTextInput starts the use
 * case's flow, and TranslateTextInputCollector publishes every emitted UiResult to
 * translatedTextFlow. The input text is replaced only on success.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.FlowCollector
import translation.model.TranslatedText
import translation.model.TranslationLanguage

object TranslateTextInputCoroutine {

  suspend fun translateTextInput(viewModel: ConversationViewModel) {
    // Text and language are read once, at call time; an unloaded preference passes a null
    // language.
    viewModel.translateTextUseCase(
            viewModel.textInputFlow.value,
            viewModel.translationPrefsFlow.value.valueOrNull()?.language,
        )
        .collect(TranslateTextInputCollector(viewModel))
  }

  class TranslateTextInputCollector(
      private val viewModel: ConversationViewModel
  ) : FlowCollector<UiResult<*>> {
    override suspend fun emit(value: UiResult<*>) {
      @Suppress("UNCHECKED_CAST")
      viewModel.translatedTextFlow.value = value as UiResult<TranslatedText>
      // Other results update only translatedTextFlow and leave the typed text as it is.
      if (value is UiResult.Success) {
        viewModel.setTextInput((value.value as TranslatedText).text)
      }
    }
  }
}
