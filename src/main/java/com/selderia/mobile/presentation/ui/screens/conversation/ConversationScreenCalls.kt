package com.selderia.mobile.presentation.ui.screens.conversation

import android.content.Context
import android.content.Intent
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.viewmodels.conversation.InteractionCommentsViewModel

// The names the conversation screens call, joined to what the view models and libraries declare.

fun InteractionCommentsViewModel.loadSelectedInteractionComments() = getSelectedInteractionComments()

fun NavHostController.navigateBack(): Boolean = popBackStack()

/** Opens the system share sheet for a message's text (nothing to share for null). */
fun shareText(context: Context, text: String?) {
    if (text == null) return
    val send = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** The contact screen's dialog choice (ADD_TAG_DIALOG...). */
typealias DialogType = com.selderia.mobile.presentation.ui.screens.ViewContactDialog

/** A comment's list key is its id. */
val app.interaction.comment.InteractionComment.key: Any get() = commentId

/** The loading placeholder item (skeleton rows) of the conversation list. */
@androidx.compose.runtime.Composable
fun androidx.compose.foundation.lazy.LazyItemScope.ConversationItemContent() = with(ConversationItemContent) { invoke() }
