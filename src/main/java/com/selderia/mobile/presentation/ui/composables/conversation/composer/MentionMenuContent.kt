package com.selderia.mobile.presentation.ui.composables.conversation.composer

import android.util.Log
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import com.selderia.mobile.utils.MentionManager

/**
 * 멘션 후보 사용자 목록을 렌더링하는 컴포넌트.
 *
 * mentionSystem의 matchedUsersList 값에 있는 사용자마다 드롭다운 메뉴 항목을 하나씩 표시합니다.
 * 항목을 누르면 해당 사용자에 대한 동작이 mentionSystem에 전달됩니다.
 *
 * IxleTiaInputFooter의 DropdownMenu 안에서 사용
 */
class MentionMenuContent(
    private val mentionSystem: MentionManager
) {
    /**
     * Must be called inside a ColumnScope, such as the DropdownMenu content, since it is declared
     * as a ColumnScope extension.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // Reading value here ties this composable to matchedUsersList, so it recomposes when the
        // list changes; an empty list renders no items.
        val users = mentionSystem.matchedUsersList.value

        users.forEach { user ->
            Log.d("IxleTiaInputFooter", "IxleTiaInputFooter: $user")
            DropdownMenuItem(
                onClick = { mentionSystem.selectUser(user.fullName, user.userId) }
            ) {
                DropdownMenuItemContent(user).invoke(this)
            }
        }
    }
}
