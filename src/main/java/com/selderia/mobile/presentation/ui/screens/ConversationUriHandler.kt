/*
 * Adapts the conversation view model into a Uri callback that removes the given Uri from it.
 */
package com.selderia.mobile.presentation.ui.screens

import android.net.Uri
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel

class ConversationUriHandler(private val conversationViewModel: ConversationViewModel) : Function1<Uri, Unit> {
    override fun invoke(uri: Uri) = conversationViewModel.removeUri(uri = uri)
}
