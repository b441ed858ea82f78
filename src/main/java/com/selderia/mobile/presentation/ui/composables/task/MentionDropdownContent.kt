/*
 * Builds the mention suggestion list. Each user currently in the manager's matchedUsersList
 * becomes a DropdownMenuItem: MentionItemContent draws its row, and a click runs
 * SelectMentionAction for that user.
 */
package com.selderia.mobile.presentation.ui.composables.task

import android.util.Log
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import com.selderia.mobile.utils.MentionManager
import app.ixletia.IxleTiaUserDto

/**
 * Renders one dropdown item per user in the matched list of [MentionManager],
 * each displayed using [DropdownMenuItem].
 */
internal class MentionDropdownContent(
    private val mentionSystem: MentionManager
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // An empty matched list yields no items, and each user is logged before its item is
        // emitted.
        mentionSystem.matchedUsersList.value.forEach { selectionOption: IxleTiaUserDto ->
            Log.d("IxleTiaInputFooter", "IxleTiaInputFooter: $selectionOption")
            DropdownMenuItem(
                onClick = SelectMentionAction(mentionSystem, selectionOption),
                content = {
                    MentionItemContent(selectionOption).invoke(this)
                }
            )
        }
    }
}
