/*
 * Function-reference form of the available-languages load: invoking it launches that load on the
 * bound view model's scope, with AvailableLanguagesErrorHandler handling failures.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.getAvailableLanguagesCoroutine
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.presentation.viewmodels.conversation.AvailableLanguagesErrorHandler
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReference

class ConversationLaunchFunction(
    i: Int,
    o: Any?,
    c: Class<*>,
    s: String,
    s1: String,
    i1: Int,
) : FunctionReference(i, o, c, s, s1, i1), Function0<Any?> {
    override fun invoke() {
        // The bound receiver must be a ConversationViewModel, because any other receiver makes
        // this cast throw.
        val viewModel = receiver as ConversationViewModel
        viewModel.viewModelScope.launch(AvailableLanguagesErrorHandler(CoroutineExceptionHandler)) {
            viewModel.getAvailableLanguagesCoroutine()
        }
    }
}
