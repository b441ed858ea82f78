/*
 * Callback that hands a picked Uri to the conversation view model, then closes the bottom sheet.
 */
package com.selderia.mobile.presentation.ui.screens

import android.net.Uri
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import kotlin.jvm.internal.Lambda

class AttachmentPickedHandler(private val conversationViewModel: ConversationViewModel): Lambda<Unit>(1), Function1<Uri, Unit> {
    override fun invoke(uri: Uri) {
        conversationViewModel.addUri(uri)
        // The sheet closes only after the Uri has been added.
        conversationViewModel.dismissBottomSheet()
    }
}
