/*
 * Gives the scheduled-messages screen the names it calls and forwards each one to the view model
 * member or composable that does the work. The view model extensions map one-to-one onto methods.
 * The composables rename parameters on the way to ConfirmDialog, the edit sheet, the custom-time
 * sheet, the screen content and CardList. Where a wrapper shares its target's name, only the
 * target accepts the named arguments passed, so the call resolves there and not back into the
 * wrapper. Nothing here holds state.
 */
package com.selderia.mobile.presentation.ui.screens.settings.scheduledmessages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import com.selderia.mobile.presentation.ui.composables.dialog.ConfirmDialog
import com.selderia.mobile.presentation.ui.composables.schedulemessages.ScheduleCustomTimeSheet
import com.selderia.mobile.presentation.ui.composables.schedulemessages.Content as ScheduleMessageEditSheet
import app.schedule.ScheduleMessage as Message
import com.selderia.mobile.presentation.ui.screens.CardList
import com.selderia.mobile.presentation.viewmodels.schedulemessage.ScheduledMessagesViewModel
import com.selderia.mobile.presentation.viewmodels.schedulemessage.getAllScheduledMessagesCoroutine
import java.time.LocalDate
import java.time.LocalTime
import schedule.ScheduleMessage
import schedule.ScheduleMessage.ScheduleMessageCustomTime

/*
 * The names the scheduled-messages screens call, joined to the members and composables that
 * hold them.
 */

/** Clears the selected message once the sheet is gone. */
internal fun ScheduledMessagesViewModel.resetBottomSheet() = resetSelectedScheduledMessage()

/**
 * Every keystroke in the sheet's input goes straight to setMessageInputValue.
 */
internal fun ScheduledMessagesViewModel.onMessageInputChanged(value: String) = setMessageInputValue(value)

internal fun ScheduledMessagesViewModel.showCustomTimeBottomSheet() = showCustomTimeSheetIfSelected()

/**
 * The date and time of a custom schedule are set by two separate calls, and nothing here combines
 * them.
 */
internal fun ScheduledMessagesViewModel.setScheduleMessageCustomTimeDate(localDate: LocalDate) = setCustomDate(localDate)

internal fun ScheduledMessagesViewModel.setScheduleMessageCustomTimeTime(localTime: LocalTime) = setCustomTime(localTime)

/**
 * This suspends, so it must be called from a coroutine such as a LaunchedEffect or viewModelScope.
 */
internal suspend fun ScheduledMessagesViewModel.fetchAllScheduledMessages() = getAllScheduledMessagesCoroutine()

/** Confirm dialog under the names text / onYesClick / onNoClick. */
@Composable
internal fun showConfirmDialog(
    onDismiss: () -> Unit,
    title: String,
    text: String,
    onYesClick: () -> Unit,
    onNoClick: () -> Unit,
) = ConfirmDialog(
    onDismiss = onDismiss,
    title = title,
    phrase = text,
    positiveText = "Confirm",
    negativeText = "Cancel",
    positiveAction = onYesClick,
    negativeAction = onNoClick,
)

/**
 * Edit sheet of a selected scheduled message: its text input, the custom-time entry and the save
 * button.
 */
@Composable
internal fun ScheduleMessageBottomSheet(
    modifier: Modifier,
    scheduledMessage: Message,
    messageInputValue: String,
    onMessageInputValueChanged: (String) -> Unit,
    onCustomTimeClick: () -> Unit,
    onSendClick: () -> Unit,
) = ScheduleMessageEditSheet(
    modifier = modifier,
    scheduleMessage = scheduledMessage,
    messageInputValue = messageInputValue,
    onMessageInputChanged = onMessageInputValueChanged,
    showCustomTimeBottomSheet = onCustomTimeClick,
    saveUpdateScheduleMessage = onSendClick,
)

/**
 * ScheduleMessage in this signature is schedule.ScheduleMessage, a different type from
 * app.schedule.ScheduleMessage, which is imported as Message. The chip callback is passed on under
 * the name scheduleMessage.
 */
@Composable
internal fun ScheduleCustomTimeSheet(
    scheduleMessageCustomTime: State<ScheduleMessageCustomTime?>,
    onChipClick: (ScheduleMessage) -> Unit,
    onDateSelected: (LocalDate) -> Unit,
    onTimeSelected: (LocalTime) -> Unit,
) = ScheduleCustomTimeSheet(
    customTimeState = scheduleMessageCustomTime,
    scheduleMessage = onChipClick,
    onDaySelected = onDateSelected,
    onTimeSelected = onTimeSelected,
)

/**
 * Forwards PaddingValues(), which is zero on every side, so the content draws without Scaffold
 * insets. The delete-dialog flag is the caller's own MutableState object, so both sides read and
 * write the same state.
 */
@Composable
internal fun ScheduledMessagesScreenContent(
    viewModel: ScheduledMessagesViewModel,
    showDeleteDialog: MutableState<Boolean>,
) = ScheduledMessagesScreenContent(
    paddingValues = PaddingValues(),
    model = viewModel,
    showDeleteDialogState = showDeleteDialog,
)

/**
 * Only the imported CardList takes cardSize and listVerticalArrangement, so this call resolves
 * there instead of calling itself.
 */
@Composable
internal fun CardList(
    itemSize: DpSize,
    verticalArrangement: Arrangement.Vertical,
) = CardList(cardSize = itemSize, listVerticalArrangement = verticalArrangement)

/** The message-editor state under its earlier name. */
internal val ScheduledMessagesSheetState.Companion.InputSheetState: ScheduledMessagesSheetState
    get() = ScheduledMessagesSheetState.InProgressState
