/*
 * Gives the task screens the member names they call by mapping each one onto a member of
 * CreateTaskViewModel, EditTaskViewModel, TaskDetailsViewModel, MentionManager or a shared
 * composable, and keeps no state of its own. Most entries pass their arguments straight through. A
 * few do real work: attachmentName joins file names, createTask turns null arguments into empty
 * strings, and MentionInputContent draws the comment field with its mention dropdown. On the task
 * details side, setCommentText and updateTextValue reach one handler, and setCommentEditing and
 * setShowMentions drive one edit-mode flag, so a change made under either name shows under the
 * other.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.filled.Send
import app.ixletia.IxleTiaUserDto
import com.selderia.mobile.presentation.viewmodels.tasks.CreateTaskViewModel
import com.selderia.mobile.presentation.viewmodels.tasks.EditTaskViewModel
import com.selderia.mobile.presentation.viewmodels.tasks.TaskDetailsViewModel

// The names the task screens call, joined to what the task view models and models declare.

fun EditTaskViewModel.saveTask(taskId: Int?) = editTask(taskId)

/**
 * The index goes to removeAttachment unchanged, and this wrapper adds no range check of its own.
 */
fun CreateTaskViewModel.removeImage(index: Int) = removeAttachment(index)

/**
 * setCommentText and updateTextValue both call onInlineTextChanged, so both names reach the same
 * handler.
 */
fun TaskDetailsViewModel.setCommentText(value: TextFieldValue) = onInlineTextChanged(value)

/**
 * MentionInputContent calls this on every keystroke in the comment field.
 */
fun TaskDetailsViewModel.updateTextValue(value: TextFieldValue) = onInlineTextChanged(value)

/**
 * The task id may be null and is handed over as it is, like the other task-id wrappers here.
 */
fun TaskDetailsViewModel.performTaskAction(taskId: Int?) = changeTaskStatus(taskId)

/**
 * setShowMentions calls the same setEditCommentMode, so editing and the mention popup share one
 * flag, and a true from either name enters edit mode.
 */
fun TaskDetailsViewModel.setCommentEditing(editing: Boolean) = setEditCommentMode(editing)

/** The name a mention inserts. */
val IxleTiaUserDto.displayName: String get() = fullName

/** Inserts the picked mention suggestion into the text. */
fun com.selderia.mobile.utils.MentionManager.selectSuggestion(user: IxleTiaUserDto) = selectUser(user.displayName, user.userId)

/** A mention suggestion's avatar (initials or picture) at a whole-dp size. */
@androidx.compose.runtime.Composable
fun Avatar(avatar: String?, length: Int, firstName: String, lastName: String) =
    com.selderia.mobile.presentation.ui.composables.Avatar(
        firstName = firstName,
        lastName = lastName,
        imageUrl = avatar,
        size = length.toFloat(),
    )

// --- Task activities screen ---

/** Ends (or starts) comment editing; the mention popup goes with it. */
fun TaskDetailsViewModel.setShowMentions(show: Boolean) = setEditCommentMode(show)

/**
 * Reads userId on every call rather than caching it, so a change in the view model shows up on the
 * next call.
 */
fun TaskDetailsViewModel.getCurrentUserId(): String = userId

/**
 * Returns editCommentModeState itself rather than a snapshot of its value.
 */
fun TaskDetailsViewModel.getIsEditingComment() = editCommentModeState

/** The text of the comment being edited (the comment field's mention text). */
fun TaskDetailsViewModel.getCommentText() = ixleTiaTextState

/** The activities list content of the task activities screen. */
internal typealias ActivitiesListContent = TaskActivitiesList

/** Cancelling a comment edit: leaves edit mode and clears the field. */
typealias CancelCommentEditAction = DismissMentionsAction

/** Saving a comment edit. */
typealias SaveCommentEditAction = SubmitEditedCommentAction

/** The mention dropdown follows the mention state, not the box's expansion requests. */
internal val MentionMenuExpandedChange: (Boolean) -> Unit = IgnoreBooleanLambda

/** A comment's delete action: deletes [item]'s comment from task [taskId]. */
fun TaskDetailsRefFunction(taskViewModel: TaskDetailsViewModel, taskId: Int?, item: app.activity.Activity2): () -> Unit =
    SendActivityAction(taskViewModel, taskId, item)

/** A task comment row with its edit/delete menu and inline editing. */
@androidx.compose.runtime.Composable
fun CommentItem(
    modifier: androidx.compose.ui.Modifier,
    item: app.activity.Activity2,
    userId: String,
    onDeleteClicked: () -> Unit,
    onEditClicked: (List<app.ixletia.IxleTiaContentItem>, Int) -> Unit,
    isEditingMode: Boolean,
    editedCommentTextValue: TextFieldValue,
    onEditedCommentValueChange: (TextFieldValue) -> Unit,
    isSelected: Boolean,
    mentionSystem: com.selderia.mobile.utils.MentionManager,
) = com.selderia.mobile.presentation.ui.composables.task.renderComment(
    modifier = modifier,
    item = item,
    userId = userId,
    onDeleteClicked = onDeleteClicked,
    onEditClicked = onEditClicked,
    isEditingMode = isEditingMode,
    editedCommentTextValue = editedCommentTextValue,
    onEditedCommentValueChange = onEditedCommentValueChange,
    isSelected = isSelected,
    mentionSystem = mentionSystem,
)

/**
 * The comment input of the task activities screen: a bordered text field (border in the theme
 * colour while focused) with a send button, and the mention suggestions beneath it.
 */
class MentionInputContent(
    private val focusedState: androidx.compose.runtime.MutableState<Boolean>,
    private val taskViewModel: TaskDetailsViewModel,
    private val mentionSystem: com.selderia.mobile.utils.MentionManager,
    private val taskId: Int?,
) {
    // This runs whenever the caller recomposes it. The class keeps only references, so the focus
    // flag lives in the caller's focusedState and lasts as long as the caller keeps that state.
    // The reads of view-model and mention state below are what make this recompose when that state
    // changes.
    @androidx.compose.runtime.Composable
    operator fun invoke() {
        // Theme values are read inside the composable so they follow whatever MaterialTheme the
        // caller is wrapped in.
        val colors = androidx.compose.material.MaterialTheme.colors
        val shapes = androidx.compose.material.MaterialTheme.shapes
        // Unfocused uses the fixed colour and focused uses the theme's primary colour.
        // onFocusChanged writes focusedState, which recomposes this with the other colour.
        val borderColor = if (!focusedState.value) androidx.compose.ui.graphics.Color(4293716973L) else colors.primary
        // This is a controlled field: it shows ixleTiaTextState.value and sends each edit to
        // updateTextValue, so the text changes only once the view model stores it. The 10 dp
        // padding comes before border and background in the chain, so both are drawn inset by 10
        // dp. The indicator colours are transparent, which leaves the border as the only outline.
        androidx.compose.material.TextField(
            value = taskViewModel.ixleTiaTextState.value,
            onValueChange = { taskViewModel.updateTextValue(it) },
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .padding(10.dp)
                .border(androidx.compose.foundation.BorderStroke(1.dp, borderColor), shapes.medium)
                .background(colors.onBackground.copy(alpha = 0.05f), shapes.small)
                .onFocusChanged { focusedState.value = it.isFocused },
            trailingIcon = {
                androidx.compose.material.IconButton(onClick = { taskViewModel.sendComment(taskId) }) {
                    // The send button passes the possibly null taskId to sendComment. Nothing in
                    // this composable clears the field afterwards.
                    androidx.compose.material.Icon(
                        imageVector = androidx.compose.material.icons.Icons.Filled.Send,
                        contentDescription = "send",
                        tint = colors.primary,
                    )
                }
            },
            colors = androidx.compose.material.TextFieldDefaults.textFieldColors(
                backgroundColor = androidx.compose.ui.graphics.Color.Transparent,
                focusedIndicatorColor = androidx.compose.ui.graphics.Color.Transparent,
                unfocusedIndicatorColor = androidx.compose.ui.graphics.Color.Transparent,
            ),
        )
        // The menu is open only while showListOfUsers is true and at least one user matches, so an
        // empty match list hides it even with the flag on. focusable = false leaves focus in the
        // text field, so typing goes on while the menu is open. heightIn keeps a long list to at
        // most 300 dp.
        androidx.compose.material.DropdownMenu(
            expanded = mentionSystem.showListOfUsers.value && mentionSystem.matchedUsersList.value.isNotEmpty(),
            onDismissRequest = MentionDismissAction,
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .background(colors.surface)
                .padding(horizontal = 20.dp)
                .heightIn(max = 300.dp),
            properties = androidx.compose.ui.window.PopupProperties(focusable = false),
        ) {
            // The rows come from MentionDropdownContent, built on the same mentionSystem whose
            // state decides expanded.
            with(MentionDropdownContent(mentionSystem)) { invoke() }
        }
    }
}

// --- Add-task and edit-task screens ---

/** The display name of a picked file ("" when unknown). */
fun getFileName(context: android.content.Context, uri: android.net.Uri): String =
    com.selderia.mobile.utils.UriUtils.getDisplayName(context, uri)

/** The display name of a picked file ("" when unknown). */
fun queryDisplayName(context: android.content.Context, uri: android.net.Uri): String =
    com.selderia.mobile.utils.UriUtils.getDisplayName(context, uri)

/** A user offered in the assignee dropdown is shown by full name. */
val app.model2.User.name: String get() = fullName

/** Whether the mention suggestions are showing. */
val com.selderia.mobile.utils.MentionManager.showSuggestions get() = showListOfUsers

/** The users matching the mention being typed. */
val com.selderia.mobile.utils.MentionManager.suggestions get() = matchedUsersList

/**
 * EditTaskViewModel.mentionSystem maps the same way onto its descriptionMentionSystem.
 */
val CreateTaskViewModel.mentionSystem get() = descriptionMentionSystem

/**
 * Returns titleState itself, not its current value.
 */
val CreateTaskViewModel.title get() = titleState

/**
 * The description is read from ixleTiaTextState and written through onDescriptionChanged, not
 * through onInlineTextChanged as the task details wrappers are.
 */
val CreateTaskViewModel.description get() = ixleTiaTextState

fun CreateTaskViewModel.setDescription(value: TextFieldValue) = onDescriptionChanged(value)

/**
 * A picked file's uri and its display name go in through two separate calls, this one and
 * setAttachmentName. Nothing here links one to the other, so each file needs both calls.
 */
fun CreateTaskViewModel.setAttachmentUri(uri: android.net.Uri) = addAttachmentUri(uri)

fun CreateTaskViewModel.setAttachmentName(name: String) = addAttachmentName(name)

/** The users a new task can be assigned to. */
val CreateTaskViewModel.contacts get() = listOfUsers

/** The user the new task is assigned to. */
val CreateTaskViewModel.selectedContact get() = assignedUser

/**
 * selectedContact reads assignedUser, which this call sets through setAssignedUser.
 */
fun CreateTaskViewModel.selectContact(user: app.model2.User) = setAssignedUser(user)

/** The names of the files attached so far, comma separated (null while there is none). */
val CreateTaskViewModel.attachmentName: androidx.compose.runtime.State<String?>
    get() = androidx.compose.runtime.derivedStateOf {
        // takeIf turns an empty list into null, so no name is shown. Otherwise the names are
        // joined, for example [report.pdf, photo.png] gives "report.pdf, photo.png". The derived
        // state recomputes only when attachmentNamesState changes.
        attachmentNamesState.value.takeIf { it.isNotEmpty() }?.joinToString(", ")
    }

/** Creates the task; a missing channel or contact argument is sent as "". */
fun CreateTaskViewModel.createTask(channelId: String?, contactId: String?, channelValue: String?, channelType: String?) =
    createTask(channelId.orEmpty(), contactId.orEmpty(), channelValue.orEmpty(), channelType.orEmpty())

/**
 * This is the edit-screen counterpart of CreateTaskViewModel.mentionSystem, mapped onto the
 * same-named descriptionMentionSystem.
 */
val EditTaskViewModel.mentionSystem get() = descriptionMentionSystem

val EditTaskViewModel.title get() = titleState

/**
 * Same pairing as the add screen: reads come from ixleTiaTextState and writes go through
 * onDescriptionChanged.
 */
val EditTaskViewModel.description get() = ixleTiaTextState

fun EditTaskViewModel.setDescription(value: TextFieldValue) = onDescriptionChanged(value)

/**
 * Unlike the add screen, the uri goes to addAttachment rather than addAttachmentUri. The file's
 * name goes in separately through setFilePermission.
 */
fun EditTaskViewModel.setFilePermissionUri(uri: android.net.Uri) = addAttachment(uri)

fun EditTaskViewModel.setFilePermission(name: String) = addAttachmentName(name)

/** The users the task can be assigned to. */
val EditTaskViewModel.projects get() = listOfUsers

/** The user the task is assigned to. */
val EditTaskViewModel.selectedProject get() = assignedUser

/**
 * projects and selectedProject hold users, and this sets the assignee through setAssignedUser.
 */
fun EditTaskViewModel.selectProject(user: app.model2.User) = setAssignedUser(user)

/** The files already attached to the task. */
val EditTaskViewModel.files get() = listOfExistingAttachmentsNames

/** One attached file of the task, shown by its file name. */
@Suppress("UNUSED_PARAMETER")
@androidx.compose.runtime.Composable
fun FileItem(file: app.activity.Attachment, navHostController: androidx.navigation.NavHostController, context: android.content.Context) {
    // The padding before the border is outer spacing, 8 dp to the next item. The padding after it
    // is the space between border and text, which gives a bordered chip around the file name.
    androidx.compose.material.Text(
        text = file.filename,
        modifier = androidx.compose.ui.Modifier
            .padding(end = 8.dp)
            .border(1.dp, androidx.compose.material.MaterialTheme.colors.primary, androidx.compose.material.MaterialTheme.shapes.small)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        style = androidx.compose.material.MaterialTheme.typography.caption,
    )
}

/** The task description field with mention suggestions (the add-task screen's field). */
@androidx.compose.runtime.Composable
fun MentionTextField(
    mentionSystem: com.selderia.mobile.utils.MentionManager,
    descriptionValue: TextFieldValue,
    onDescriptionChanged: (TextFieldValue) -> Unit,
) = DescriptionField(mentionSystem, descriptionValue, onDescriptionChanged)

/** A one-value text field of the task forms; an empty [errorMessage] shows no error. */
@androidx.compose.runtime.Composable
fun CreateTaskTextField(
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    label: String? = null,
    placeholder: String? = null,
    value: String,
    onValueChange: (String) -> Unit,
    errorMessage: String = "",
    keyboardOptions: androidx.compose.foundation.text.KeyboardOptions = androidx.compose.foundation.text.KeyboardOptions.Default,
    readOnly: Boolean = false,
    trailingIcon: (@androidx.compose.runtime.Composable () -> Unit)? = null,
) = com.selderia.mobile.presentation.ui.composables.inputs.outlinedTextFieldString(
    modifier = modifier,
    label = label,
    placeholder = placeholder,
    value = value,
    onValueChange = onValueChange,
    error = errorMessage,
    keyboardOptions = keyboardOptions,
    readOnly = readOnly,
    trailingIcon = trailingIcon,
)

/** The multi-line description field (a TextFieldValue, so mentions keep their spans). */
@androidx.compose.runtime.Composable
fun outlinedTextFieldValue(
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    label: String? = null,
    placeholder: String? = null,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    errorMessage: String = "",
    keyboardOptions: androidx.compose.foundation.text.KeyboardOptions = androidx.compose.foundation.text.KeyboardOptions.Default,
    singleLine: Boolean = true,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
) = androidx.compose.material.OutlinedTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier.fillMaxWidth(),
    label = label?.let { { androidx.compose.material.Text(it) } },
    placeholder = placeholder?.let { { androidx.compose.material.Text(it) } },
    isError = errorMessage.isNotEmpty(),
    keyboardOptions = keyboardOptions,
    singleLine = singleLine,
    maxLines = maxLines,
)
