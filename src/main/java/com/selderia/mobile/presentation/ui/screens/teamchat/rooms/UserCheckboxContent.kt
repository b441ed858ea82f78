/*
 * Renders a small checkbox whose checked state comes from the selection set or the current-user
 * match. Tapping it toggles this user's id through UserToggleAction.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat.rooms

import androidx.compose.foundation.layout.size
import androidx.compose.material.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.viewmodels.teamchat.rooms.CreateRoomViewModel
import app.ixletia.IxleTiaUserDto

/**
 * Displays a checkbox for user selection; the current user is always shown as checked.
 */
@Composable
internal fun UserCheckboxContent(
    createRoomViewModel: CreateRoomViewModel,
    user: IxleTiaUserDto,
) {
    // The current user is always checked. Toggling their id changes the set, but the box still
    // shows checked.
    val isSelected =
        createRoomViewModel.selectedParticipantsIds.contains(user.userId) ||
            createRoomViewModel.currentUser.value?.userId == user.userId
    // The 16dp size makes the checkbox smaller than the default.
    Checkbox(
        checked = isSelected,
        onCheckedChange = UserToggleAction(createRoomViewModel, user),
        modifier = Modifier.size(16.dp),
    )
}
