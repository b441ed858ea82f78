/*
 * A callback that logs a fixed debug line and then passes the chosen user's fullName and userId to
 * MentionManager.selectUser.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import android.util.Log
import com.selderia.mobile.utils.MentionManager
import app.ixletia.IxleTiaUserDto

class MentionSelectAction(
    private val mentionSystem: MentionManager,
    private val selectionOption: IxleTiaUserDto
) : () -> Unit {
    override fun invoke() {
        Log.d("AddContactScreen", "select: ")
        mentionSystem.selectUser(selectionOption.fullName, selectionOption.userId)
    }
}
