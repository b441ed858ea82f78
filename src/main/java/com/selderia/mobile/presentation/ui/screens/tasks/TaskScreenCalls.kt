package com.selderia.mobile.presentation.ui.screens.tasks

import androidx.compose.ui.text.input.TextFieldValue
import app.ixletia.IxleTiaUserDto
import com.selderia.mobile.presentation.viewmodels.tasks.CreateTaskViewModel
import com.selderia.mobile.presentation.viewmodels.tasks.EditTaskViewModel
import com.selderia.mobile.presentation.viewmodels.tasks.TaskDetailsViewModel

// The names the task screens call, joined to what the task view models and models declare.

fun EditTaskViewModel.saveTask(taskId: Int?) = editTask(taskId)

fun CreateTaskViewModel.removeImage(index: Int) = removeAttachment(index)

fun TaskDetailsViewModel.setCommentText(value: TextFieldValue) = onInlineTextChanged(value)

fun TaskDetailsViewModel.updateTextValue(value: TextFieldValue) = onInlineTextChanged(value)

fun TaskDetailsViewModel.performTaskAction(taskId: Int?) = changeTaskStatus(taskId)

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
