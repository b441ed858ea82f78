/*
 * Handles a mention pick: logs a debug line under tag AddContactScreen, then passes the chosen
 * user's displayName and userId to MentionManager.selectUser.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import android.util.Log
import com.selderia.mobile.utils.MentionManager
import app.ixletia.IxleTiaUserDto
import kotlin.jvm.internal.Lambda

class SelectMentionAction(private val mentionSystem: MentionManager, private val selectionOption: IxleTiaUserDto) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        Log.d("AddContactScreen", "select: ")
        mentionSystem.selectUser(selectionOption.displayName, selectionOption.userId)
    }
}
