/*
 * Renders one task comment in Compose, either as a read-only bubble or, when the comment is both
 * selected and in editing mode, as an inline text field with a list of users that can be
 * mentioned. In read-only mode the comment's content items become styled text, shown next to the
 * author's avatar and name, with the time underneath. The author also gets a menu that leads to
 * the edit callback or to a confirm dialog that calls onDeleteClicked. The caller owns the edited
 * text and the mode flags; this file keeps only the menu, dialog and focus flags, and the mention
 * list comes from MentionManager state.
 */
package com.selderia.mobile.presentation.ui.composables.task

import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.Avatar
import com.selderia.mobile.presentation.ui.composables.dialog.showConfirmDialog
import com.selderia.mobile.utils.MentionManager
import com.selderia.mobile.utils.formatTimeOfDay
import app.ixletia.IxleTiaContentItem
import app.ixletia.IxleTiaItemType
import kotlinx.coroutines.launch
import app.activity.Activity2

/**
 * Callers pass the current edit text and its change callback, so typing only works if the caller
 * stores each new TextFieldValue and passes it back in. onEditClicked receives a content list and
 * an Int when Edit is chosen.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun renderComment(
    modifier: Modifier = Modifier,
    item: Activity2,
    userId: String,
    onDeleteClicked: () -> Unit,
    onEditClicked: (List<IxleTiaContentItem>, Int) -> Unit,
    isEditingMode: Boolean,
    editedCommentTextValue: TextFieldValue,
    onEditedCommentValueChange: (TextFieldValue) -> Unit,
    isSelected: Boolean = false,
    scrollState: ScrollState? = null,
    mentionSystem: MentionManager,
) {

    // Keyed on commentId, so if this slot starts showing a different comment, the dialog flag
    // starts again at false rather than carrying over from the previous one.
    val showDeleteCommentDialog = remember(item.commentId) { mutableStateOf(false) }
    // Controls the author's Edit/Delete menu and is keyed on commentId for the same reason as the
    // dialog flag.
    val expanded = remember(item.commentId) { mutableStateOf(false) }
    // Used only to run the animated scroll, which is a suspend call and cannot run directly inside
    // a focus callback.
    val scope = rememberCoroutineScope()
    // Position the scroll state moves to once the edit field gains focus
    var scrollToPosition = 0

    // Mentioned users are shown in bold, with spaces replaced by underscores
    val text = buildAnnotatedString {
        // A null comment list produces empty text.
        item.comment?.forEach { nP ->
            val mentionedUser = nP.userName
            // A USER item is only rendered as a mention when it has a userName; otherwise it falls
            // through to the plain-text branch.
            if (nP.type == IxleTiaItemType.USER && mentionedUser != null) {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    // For example, a userName of "first last" becomes a bold "first_last " with a
                    // trailing space.
                    append("${mentionedUser.replace(' ', '_')} ")
                }
            } else {
                // Plain text is appended as it is, with no space added, so any spacing must
                // already be in the items.
                append(nP.text.toString())
            }
        }
    }
    // Only the selected comment turns into an editor. All other comments, and this one when
    // editing is off, use the read-only branch below, so the menu and delete dialog are not shown
    // while editing.
    if (isEditingMode && isSelected) {
        // Not keyed, so this flag exists only while the editor branch is in composition and drives
        // the border colour.
        val focusedState = remember { mutableStateOf(false) }
        // onExpandedChange is empty, so the suggestion list opens and closes only through
        // MentionManager's state, never through taps on the field.
        ExposedDropdownMenuBox(
            expanded = mentionSystem.showListOfUsers.value && mentionSystem.matchedUsersList.value.isNotEmpty(),
            onExpandedChange = { }
        ) {
            // The stored position is the parent's current scroll offset plus the field's y offset
            // in its parent. For example, a scroll value of 200 and a y of 150 gives 350, which
            // the focus handler then scrolls to. Both lambdas capture the same local variable.
            TextField(
                value = editedCommentTextValue,
                onValueChange = { onEditedCommentValueChange(it) },
                modifier = Modifier
                    .onGloballyPositioned { coordinates ->
                        scrollToPosition = (scrollState?.value ?: 0) + coordinates.positionInParent().y.toInt()
                    }
                    .onFocusEvent { focusState ->
                        if (focusState.isFocused && scrollState != null) {
                            // Nothing is scrolled when no ScrollState was passed in.
                            scope.launch { scrollState.animateScrollTo(scrollToPosition) }
                        }
                    }
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 10.dp)
                    .border(
                        BorderStroke(
                            1.dp,
                            if (!focusedState.value) Color(0xFFECEBED) else MaterialTheme.colors.primary
                        ),
                        MaterialTheme.shapes.medium
                    )
                    .background(MaterialTheme.colors.onBackground.copy(alpha = 0.05f), MaterialTheme.shapes.small)
                    .onFocusChanged { focusedState.value = it.isFocused },
                placeholder = { Text(text = "Write a comment") },
                singleLine = true,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
            )
            // Uses the same condition as the box, so the list is shown only while MentionManager
            // wants it open and has at least one match. onDismissRequest is empty for the same
            // reason as above.
            DropdownMenu(
                expanded = mentionSystem.showListOfUsers.value && mentionSystem.matchedUsersList.value.isNotEmpty(),
                onDismissRequest = { },
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.secondaryVariant, RectangleShape)
                    .padding(horizontal = 20.dp)
                    .heightIn(max = 300.dp),
                properties = PopupProperties()
            ) {
                // The list is capped at 300dp tall by heightIn above.
                ListOfUsers(mentionSystem)
            }
        }
    } else {
        // The dialog is composed in the same branch as the bubble, so it can only appear while the
        // comment is not being edited.
        if (showDeleteCommentDialog.value) {
            // Cancel clears the flag. The positive action only calls onDeleteClicked and leaves
            // the flag unchanged here.
            showConfirmDialog(
                onDismiss = { showDeleteCommentDialog.value = false },
                title = stringResource(R.string.delete_task_dialog_title),
                phrase = stringResource(R.string.delete_task_dialog_message),
                positiveText = stringResource(R.string.delete),
                negativeText = stringResource(R.string.cancel),
                positiveAction = {
                    onDeleteClicked()
                },
                negativeAction = {
                    showDeleteCommentDialog.value = false
                })
        }


        // Stacks the bubble row above the timestamp.
        Column {

            Row(
                modifier = modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {

                Column {
                    Avatar(
                        firstName = item.createdBy?.givenName ?: ""
                    )
                }

                // A weight with fill set to false lets the bubble take at most the remaining width
                // without being stretched to fill it. The menu icon therefore sits right after
                // short comments, and long text wraps instead of pushing the icon out of the row.
                Column(modifier = Modifier.weight(1f, false)) {
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 5.dp)
                            .background(
                                MaterialTheme.colors.onBackground.copy(alpha = 0.08f),
                                MaterialTheme.shapes.small
                            )
                            .padding(8.dp)
                    ) {
                        // Shows the you string for the current user; otherwise given and family
                        // name joined by a space, for example "A B". When createdBy is null, the
                        // text is empty.
                        Text(
                            text = if (item.createdBy?.userId == userId) stringResource(R.string.you) else item.createdBy?.let { "${it.givenName} ${it.familyName}" } ?: "",
                            modifier = Modifier,
                            style = MaterialTheme.typography.subtitle2
                        )
                        Text(
                            text = text,
                            style = MaterialTheme.typography.caption.copy(
                                color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium),
                                fontWeight = FontWeight.Normal
                            )
                        )
                    }
                }

                // Edit and delete are offered only when the creator's userId equals the userId
                // passed in. A null creator never matches a non-null userId.
                if (item.createdBy?.userId == userId) {
                    Box(contentAlignment = Alignment.Center) {
                        IconButton(
                            onClick = {
                                expanded.value = true
                            },
                            modifier = Modifier.size(24.dp)
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_edit_background),
                                contentDescription = null
                            )
                        }
                        // The Box wraps both the button and this menu, so the popup opens anchored
                        // to the icon.
                        DropdownMenu(
                            expanded = expanded.value,
                            onDismissRequest = {
                                Log.d("AddContactScreen", "dismiss: ")
                                expanded.value = false
                            },
                            modifier = Modifier.background(
                                MaterialTheme.colors.secondaryVariant,
                                RoundedCornerShape(12.dp)
                            ),
                            properties = PopupProperties()
                        ) {
                            // The click handler is built by EditClickAction from the edit
                            // callback, this item and the menu flag.
                            DropdownMenuItem(onClick = EditClickAction(onEditClicked, item, expanded)) {
                                Text("Edit")
                            }
                            // Opens the confirm dialog on the next recomposition instead of
                            // deleting straight away.
                            DropdownMenuItem(onClick = { showDeleteCommentDialog.value = true }) {
                                Text(text = "Delete")
                            }
                        }
                    }
                }
            }

            // Indented 32dp under the row and formatted by formatTimeOfDay from createdDt.
            Text(
                text = item.createdDt.formatTimeOfDay(),
                modifier = Modifier.padding(start = 32.dp),
                style = MaterialTheme.typography.caption.copy(
                    color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium),
                    fontWeight = FontWeight.Normal
                )
            )
        }
    }
}

/**
 * Draws one menu entry for each matched user, labelled with user.toString(). Tapping an entry
 * passes that user's fullName and userId to selectUser.
 */
@Composable
private fun ListOfUsers(mentionManager: MentionManager) {
    mentionManager.matchedUsersList.value.forEach { user ->
        DropdownMenuItem(onClick = { mentionManager.selectUser(user.fullName, user.userId) }) {
            Text(text = user.toString())
        }
    }
}
