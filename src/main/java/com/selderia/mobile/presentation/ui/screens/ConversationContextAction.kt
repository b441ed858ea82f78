/*
 * Zero-argument callback that asks the conversation view model to copy the current interaction
 * text, using the held Context for the copy.
 */
package com.selderia.mobile.presentation.ui.screens

import android.content.Context
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import kotlin.jvm.internal.Lambda

class ConversationContextAction(
    private val conversationViewModel: ConversationViewModel,
    private val context: Context,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        conversationViewModel.copyInteractionText(context)
    }
}
