/*
 * Turns one-off conversation messages into user feedback, and ViewConversationScreen collects the
 * view model's events flow with it. Empty shows a short toast with the invalid email string,
 * ShowSnackBarMessage shows a snackbar on the screen's scaffold, and ShowToastMessage shows a
 * toast from a string resource. Any other message is ignored.
 */
package com.selderia.mobile.presentation.ui.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.material.ScaffoldState
import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationMessage
import kotlinx.coroutines.flow.FlowCollector

class ConversationEventCollector(private val scaffoldState: ScaffoldState, private val context: Context): FlowCollector<ConversationMessage> {
    override suspend fun emit(value: ConversationMessage) {
        when (value) {
            is ConversationMessage.Empty -> Toast.makeText(context, context.getString(
                R.string.invalid_email_address), Toast.LENGTH_SHORT).show()
            is ConversationMessage.ShowSnackBarMessage -> {
                // Literal text takes priority; messageStringId is resolved only when message is
                // null.
                val message = value.message ?: context.getString(value.messageStringId)
                // showSnackbar suspends until the snackbar is dismissed or times out, so the
                // collector takes no further message until then.
                scaffoldState.snackbarHostState.showSnackbar(message)
            }
            is ConversationMessage.ShowToastMessage -> {
                Toast.makeText(context, context.getText(value.messageStringId), Toast.LENGTH_SHORT).show()
            }
            else -> Unit
        }
    }
}
