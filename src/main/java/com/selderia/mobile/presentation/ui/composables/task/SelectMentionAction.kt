/*
 * Click handler for one mention suggestion that logs, then passes that user's full name and user
 * id to the manager's selectUser.
 */
package com.selderia.mobile.presentation.ui.composables.task

import android.util.Log
import app.ixletia.IxleTiaUserDto
import com.selderia.mobile.utils.MentionManager

internal class SelectMentionAction(
    private val mentionSystem: MentionManager,
    private val selectionOption: IxleTiaUserDto
) : () -> Unit {
    override fun invoke() {
        Log.d("AddContactScreen", "select: ")
        mentionSystem.selectUser(
            selectionOption.fullName,
            selectionOption.userId
        )
    }
}
