/*
 * Shows the scheduled messages list inside a modal bottom sheet layout whose content is chosen by
 * the view model's sheet type. The view model drives the sheet through an event flow that an
 * effect collects, while the screen keeps the sheet state, the scaffold state and a flag for the
 * cancel confirmation dialog. Sheet actions call back into the view model, and each change in the
 * cancelled count is handed to the previous back stack entry. A hide by any path clears a failed
 * sheet through a second effect.
 */
package com.selderia.mobile.presentation.ui.screens.settings.scheduledmessages

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.dialog.showConfirmDialog
import com.selderia.mobile.presentation.ui.composables.schedulemessages.ScheduleCustomTimeSheet
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationEvent
import com.selderia.mobile.presentation.viewmodels.schedulemessage.ScheduledMessagesViewModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ScheduledMessagesListScreen(
  navHostController: NavHostController,
  scheduledMessagesViewModel: ScheduledMessagesViewModel = hiltViewModel(),
) {
  // Starts hidden; within this screen, show() is called only when a Show event arrives from the
  // view model.
  val bottomSheetState: ModalBottomSheetState =
    rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
  val scaffoldState: ScaffoldState = rememberScaffoldState()
  // Passed to the screen content as the dialog flag; while it is true, the confirmation dialog
  // below is composed.
  val showDeleteDialogState = remember { mutableStateOf(false) }

  // Keyed on the flow object, so collection starts once and restarts only if the view model
  // exposes a different flow; collect keeps suspending while the screen stays composed.
  LaunchedEffect(key1 = scheduledMessagesViewModel.bottomSheetEventsView) {
    scheduledMessagesViewModel.bottomSheetEventsView.collect { id ->
      when (id) {
        is ConversationEvent.Show -> {
          bottomSheetState.show()
        }

        is ConversationEvent.Hide -> {
          // hide() suspends until the sheet has finished hiding, so the view model's reset runs
          // only after the sheet is out of view.
          bottomSheetState.hide()
          scheduledMessagesViewModel.resetBottomSheet()
        }
      }
    }
  }

  // Reruns each time the sheet settles on a new value, which also covers hides not caused by a
  // Hide event, such as a swipe or a scrim tap.
  LaunchedEffect(key1 = bottomSheetState.currentValue) {
    if (bottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
      // Only FailedState is cleared on hide; other sheet types stay as they are until
      // resetBottomSheet is called from another path.
      if (scheduledMessagesViewModel.bottomSheetTypeState.value == ScheduledMessagesSheetState.FailedState) {
        scheduledMessagesViewModel.resetBottomSheet()
      }
    }
  }

  // Each change in the cancelled count is written into the previous entry's saved state under
  // "scheduled_messages_number", so the screen below can read it after this one is popped. Nothing
  // is written when there is no previous entry.
  LaunchedEffect(key1 = scheduledMessagesViewModel.canceledScheduledMessages.value) {
    val previousScreen = navHostController.previousBackStackEntry
    previousScreen
      ?.savedStateHandle
      ?.set(
        "scheduled_messages_number",
        scheduledMessagesViewModel.canceledScheduledMessages.value,
      )
  }

  // Yes cancels the selected message and dismissal resets the sheet, and both lower the flag; the
  // No callback is an empty lambda.
  if (showDeleteDialogState.value) {
    showConfirmDialog(
      onDismiss = {
        scheduledMessagesViewModel.resetBottomSheet()
        showDeleteDialogState.value = false
      },
      title = stringResource(id = R.string.cancel_scheduled_message),
      text = stringResource(id = R.string.cancel_scheduled_message_confirmation),
      onYesClick = {
        scheduledMessagesViewModel.cancelScheduledMessage()
        showDeleteDialogState.value = false
      },
      onNoClick = {},
    )
  }

  val colors = MaterialTheme.colors

  // Recomposes from bottomSheetTypeState, so one sheet shows the editor, the custom time picker or
  // an empty placeholder; the sheet background is transparent with zero elevation, leaving its
  // look to the content.
  ModalBottomSheetLayout(
    sheetContent = {
      when (scheduledMessagesViewModel.bottomSheetTypeState.value) {
        is ScheduledMessagesSheetState.InProgressState -> {
          // With no selected message, a 60 dp empty box is shown instead of the editor.
          scheduledMessagesViewModel.currentSelectedScheduledMessage.value?.let {
            // Sending first updates the message, then switches the sheet back to its default type
            // through the view model.
            ScheduleMessageBottomSheet(
              modifier = Modifier.imePadding(),
              scheduledMessage = it,
              messageInputValue = scheduledMessagesViewModel.messageInputValue.value,
              onMessageInputValueChanged = scheduledMessagesViewModel::onMessageInputChanged,
              onCustomTimeClick = scheduledMessagesViewModel::showCustomTimeBottomSheet,
              onSendClick = {
                scheduledMessagesViewModel.updateScheduledMessage()
                scheduledMessagesViewModel.showDefaultBottomSheet()
              },
            )
          } ?: Box(modifier = Modifier.fillMaxWidth()
            .height(height = 60.dp)
          )
        }
        is ScheduledMessagesSheetState.IdleState -> {
          // Chip clicks go through a ScheduleMessagesRefreshAction built from the view model,
          // while date and time picks go straight to its setters.
          ScheduleCustomTimeSheet(
            scheduleMessageCustomTime = scheduledMessagesViewModel.scheduleMessageCustomTime,
            onChipClick = ScheduleMessagesRefreshAction(scheduledMessagesViewModel),
            onDateSelected = scheduledMessagesViewModel::setScheduleMessageCustomTimeDate,
            onTimeSelected = scheduledMessagesViewModel::setScheduleMessageCustomTimeTime,
          )
        }
        is ScheduledMessagesSheetState.FailedState -> {
          // Same 60 dp empty box; the effect above resets this state once the sheet is hidden.
          Box(modifier = Modifier.fillMaxWidth().height(height = 60.dp))
        }
      }
    },
    modifier = Modifier.systemBarsPadding(),
    sheetState = bottomSheetState,
    sheetShape = RoundedCornerShape(12.dp),
    sheetElevation = 0.dp,
    sheetBackgroundColor = Color.Transparent,
    sheetContentColor = colors.onSurface,
  ) {
    // The scaffold holds the top bar and the list content, which receives the view model and the
    // shared dialog flag.
    Scaffold(
      modifier = Modifier.fillMaxSize(),
      scaffoldState = scaffoldState,
      topBar = {
        ScheduledMessagesTopBarContent(
          navHostController = navHostController,
        )
      },
      content = {
        ScheduledMessagesScreenContent(viewModel = scheduledMessagesViewModel, showDeleteDialog = showDeleteDialogState)
      },
    )
  }
}
