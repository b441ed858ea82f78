/*
 * Builds the scrollable form for creating or editing a room, reading every value from
 * CreateRoomViewModel and writing changes back through its methods and mutable state. The
 * editingMode flag picks the layout. When it is off, every user is listed with a selection
 * checkbox. When it is on, the avatar, the current user's own row and a member list are shown, and
 * the list's form depends on isCurrentUserCreator: read-only selected participants for others, or
 * all users sorted selected-first with add and remove chips for the creator. The caller owns the
 * bitmap, scroll, bottom sheet and coroutine scope, and the avatar click opens the sheet through
 * that scope.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat.rooms

import android.graphics.Bitmap
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.screens.teamchat.rooms.AvatarImage
import com.selderia.mobile.presentation.ui.composables.inputs.outlinedTextFieldString as OutlinedTextFieldString
import com.selderia.mobile.presentation.viewmodels.teamchat.rooms.CreateRoomViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Content for creating a room or editing an existing one
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun RoomEditContent(
    createRoomViewModel: CreateRoomViewModel,
    scrollState: ScrollState,
    editingMode: Boolean,
    bitmap: MutableState<Bitmap?>,
    isCurrentUserCreator: Boolean,
    coroutineScope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState,
    paddingValues: PaddingValues,
) {
    // Box children are stacked in order, so the Column is drawn above the spinner; the Column has
    // no background, so the spinner still shows through.
    Box(modifier = Modifier.fillMaxSize()) {
        // Loading indicator centered over the content
        if (createRoomViewModel.isLoading.value) {
            // Shown only while isLoading.value is true; nothing here disables the form underneath
            // during that time.
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
        // verticalScroll comes before both paddings, so the caller's paddingValues and the extra
        // 16dp scroll with the content instead of staying fixed; sections are 20dp apart.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(paddingValues)
                    .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            // The avatar, and with it the only way to open the bottom sheet, exists only in
            // editing mode.
            if (editingMode) {
                Box(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                    // Both the caller's bitmap state and the view model's imageUrl are passed;
                    // AvatarImage decides which one is shown.
                    AvatarImage(
                        Modifier.clickable {
                            // The click modifier is attached for every user but only acts for the
                            // creator, so for anyone else a tap does nothing.
                            if (isCurrentUserCreator) {
                                // show() suspends, and a click handler is not a coroutine, so it
                                // is launched in the scope the caller supplied.
                                coroutineScope.launch { bottomSheetState.show() }
                            }
                        },
                        "",
                        " ",
                        bitmap.value,
                        createRoomViewModel.imageUrl.value,
                        128,
                        true,
                    )
                    // Only the creator may change the room image
                    if (isCurrentUserCreator) {
                        // The edit badge sits at the bottom-right of the avatar's Box; its
                        // contentDescription is null, so accessibility services skip it.
                        Icon(
                            imageVector = Icons.Filled.Edit,
                            contentDescription = null,
                            modifier =
                                Modifier
                                    .align(Alignment.BottomEnd)
                                    .clip(CircleShape)
                                    .background(MaterialTheme.colors.primary)
                                    .padding(4.dp),
                            tint = Color.White,
                        )
                    }
                }
            }
            // The heading uses the same edit_room string in both modes.
            Text(
                stringResource(id = R.string.edit_room),
                modifier = Modifier,
                style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Bold),
                color = MaterialTheme.colors.onSurface.copy(alpha = 0.5f),
            )
            // The field displays roomName.value, so typed text only appears once roomNameChanged
            // updates that state.
            OutlinedTextFieldString(
                label = stringResource(id = R.string.room_name),
                value = createRoomViewModel.roomName.value,
                onValueChange = { createRoomViewModel.roomNameChanged(it) },
                placeholder = "",
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            )
            // SpaceBetween keeps the label at the start and the switch at the end of the
            // full-width row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    stringResource(id = R.string.private_room),
                    modifier = Modifier,
                    style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Bold),
                    color = MaterialTheme.colors.onSurface.copy(alpha = 0.5f),
                )
                // Unlike the room name, the privacy flag is written straight into isPrivate.value
                // instead of going through a view model method.
                Switch(
                    checked = createRoomViewModel.isPrivate.value,
                    onCheckedChange = { createRoomViewModel.isPrivate.value = it },
                )
            }
            // The participants section keeps its own 12dp spacing, tighter than the 20dp between
            // form sections.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The hint text follows the same mode split as the lists below it.
                Text(
                    text =
                        if (editingMode) {
                            stringResource(id = R.string.you_can_only_deselect_yourself)
                        } else {
                            stringResource(id = R.string.select_the_participants_initially)
                        },
                    modifier = Modifier,
                    style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Bold),
                    color = MaterialTheme.colors.onSurface.copy(alpha = 0.5f),
                )
                // In create mode the row's checked flag is true only for the current user. A row
                // click and the trailing checkbox both toggle the same id, so they cannot
                // disagree.
                if (!editingMode) {
                    createRoomViewModel.users.forEach { user ->
                        MemberRow(
                            checked = createRoomViewModel.currentUser.value?.userId == user.userId,
                            onClick = UserClickAction(createRoomViewModel, user),
                            name = user.fullName,
                            position = user.position,
                            email = user.email,
                            avatarUrl = user.avatarUrl,
                            trailingContent = { UserCheckboxContent(createRoomViewModel, user) },
                        )
                    }
                } else {
                    // If currentUser is null this row is skipped. isSelected is always false for
                    // the creator, so the creator's own box is unchecked. A participant whose id
                    // is in selectedParticipantsIds sees it checked, and unchecking it removes
                    // that id.
                    createRoomViewModel.currentUser.value?.let { user ->
                        val isSelected =
                            !isCurrentUserCreator &&
                                createRoomViewModel.selectedParticipantsIds.contains(user.userId)
                        // The row's onClick is empty, so only the checkbox changes selection here.
                        MemberRow(
                            checked = createRoomViewModel.currentUser.value?.userId == user.userId,
                            onClick = {},
                            name = user.fullName,
                            position = user.position,
                            email = user.email,
                            avatarUrl = user.avatarUrl,
                            trailingContent = {
                                Checkbox(
                                    checked = isSelected,
                                    onCheckedChange = {
                                        createRoomViewModel.currentUser.value?.let {
                                            // The current user is read again at click time, so the
                                            // toggled id is whatever currentUser holds at that
                                            // moment.
                                            createRoomViewModel.toggleParticipantSelection(it.userId)
                                        }
                                    },
                                )
                            },
                        )
                    }
                    // Non-creators get a read-only list. Only users already in
                    // selectedParticipantsIds appear, with EmptyAction clicks and the creator
                    // label as the trailing content.
                    if (!isCurrentUserCreator) {
                        createRoomViewModel.users
                            .filter { createRoomViewModel.selectedParticipantsIds.contains(it.userId) }
                            .forEach { user ->
                                MemberRow(
                                    checked = createRoomViewModel.currentUser.value?.userId == user.userId,
                                    onClick = EmptyAction,
                                    name = user.fullName,
                                    position = user.position,
                                    email = user.email,
                                    avatarUrl = user.avatarUrl,
                                    trailingContent = { CreatorLabelContent(createRoomViewModel, user) },
                                )
                            }
                    } else {
                        // sortedWith is a stable sort, so selected users move to the top and each
                        // group keeps its original order from users.
                        createRoomViewModel.users
                            .sortedWith(SelectedFirstComparator(createRoomViewModel))
                            .forEach { user ->
                                MemberRow(
                                    checked = createRoomViewModel.currentUser.value?.userId == user.userId,
                                    onClick = {},
                                    name = user.fullName,
                                    position = user.position,
                                    email = user.email,
                                    avatarUrl = user.avatarUrl,
                                    trailingContent = { UserChipContent(createRoomViewModel, user) },
                                )
                            }
                    }
                }
            }
            // The leave button's flag is true only when a non-creator is editing; in create mode
            // and for the creator it is false.
            LeaveRoomButtonContent(editingMode && !isCurrentUserCreator, createRoomViewModel)
        }
    }
}
