/*
 * Function-reference wrapper that forwards each new text field value to the bound view model's
 * updateMentionText; the cast throws unless the receiver is a ConversationViewModel.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import kotlin.jvm.internal.FunctionReference
import androidx.compose.ui.text.input.TextFieldValue

class ConversationStateHandler(
    i: Int,
    o: Any?,
    i1: Class<*>,
    s: String,
    s1: String,
    i2: Int,
) : FunctionReference(i, o, i1, s, s1, i2), Function1<TextFieldValue, Any?> {

    override fun invoke(p0: TextFieldValue) {
        (receiver as ConversationViewModel).updateMentionText(p0)
    }
}
