package com.selderia.mobile.presentation.ui.screens

import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel

/** On send, hides the keyboard and submits the message. */
class SubmitMessageAction(
    val scope: CoroutineScope,
    val keyboardController: SoftwareKeyboardController?,
    val newMessageViewModel: NewMessageViewModel,
) : kotlin.jvm.internal.Lambda<Unit>(0),
    Function0<Unit> {
    /** Launches keyboard hiding and submits the message. */
    public override fun invoke() {
        // Keyboard hiding is launched and not awaited, so the message is sent before the keyboard
        // is fully hidden.
        scope.launch { HideKeyboardCoroutine(keyboardController) }
        newMessageViewModel.sendMessage()
    }
}
