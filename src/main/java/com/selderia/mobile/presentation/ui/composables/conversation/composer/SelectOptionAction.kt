/*
 * Wraps one suggested user as a no-argument callback; when invoked, it logs and asks mentionSystem
 * to select that user by full name and userId.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.composer

import android.util.Log
import com.selderia.mobile.utils.MentionManager
import app.ixletia.IxleTiaUserDto

private class SelectOptionAction(private val mentionSystem: MentionManager, private val selectionOption: IxleTiaUserDto): () -> Unit {
    override fun invoke() {
        Log.d("AddContactScreen", "select: ")
        mentionSystem.selectUser(selectionOption.fullName, selectionOption.userId)
    }
}
