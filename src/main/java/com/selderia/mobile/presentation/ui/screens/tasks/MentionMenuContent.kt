/*
 * Renders the mention suggestions inside a dropdown column, one DropdownMenuItem per entry of the
 * MentionManager's matchedUsersList. Clicking an item runs SelectMentionAction for that entry.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import android.util.Log
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import com.selderia.mobile.utils.MentionManager
import com.selderia.mobile.presentation.ui.composables.task.MentionItemContent

class MentionMenuContent(private val mentionSystem: MentionManager) {
    
    @Composable
    operator fun ColumnScope.invoke() {
        val mentionList = mentionSystem.matchedUsersList.value
        for (mentionData in mentionList) {
            // This logs every matched entry on each composition, so log volume grows with both
            // list size and recompositions.
            Log.d("IxleTiaInputFooter", "IxleTiaInputFooter: $mentionData")
            DropdownMenuItem(onClick = SelectMentionAction(mentionSystem, mentionData)) {
                with(MentionItemContent(mentionData)) {
                    invoke(this@DropdownMenuItem)
                }
            }
        }
    }
}
