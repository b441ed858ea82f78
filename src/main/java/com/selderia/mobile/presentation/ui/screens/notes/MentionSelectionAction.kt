/*
 * Click handler for one user in the mention list; as a Function0 it can be passed directly
 * wherever an onClick is expected.
 */
package com.selderia.mobile.presentation.ui.screens.notes

import android.util.Log
import com.selderia.mobile.utils.MentionManager
import app.ixletia.IxleTiaUserDto

/**
 * Action handler for mention selection
 */
internal class MentionSelectionAction(
    private val mentionSystem: MentionManager,
    private val selectionOption: IxleTiaUserDto
) : Function0<Unit> {
    
    override fun invoke() {
        Log.d("AddContactScreen", "select: ")
        // Forwards both the display name and the user id, so the mention manager gets the text and
        // the identifier for this selection.
        mentionSystem.selectUser(selectionOption.fullName, selectionOption.userId)
    }
}
