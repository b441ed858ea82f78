package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel

/** On send, hides the keyboard and submits the message. */
class SubmitMessageAction(
    val scope: U9.F_2,
    val keyboardController: androidx.compose.ui.platform.H0_2?,
    val newMessageViewModel: NewMessageViewModel,
) : kotlin.jvm.internal.Lambda<Unit>(0),
    Function0<Unit> {
    /** Launches keyboard hiding and submits the message. */
    public override fun invoke() {
        // Keyboard hiding is launched and not awaited, so the message is sent before the keyboard
        // is fully hidden.
        U9.e_2.b(
            scope,
            null,
            null,
            HideKeyboardCoroutine(keyboardController, null),
            3,
        )
        newMessageViewModel.sendMessage()
    }
}
