package com.selderia.mobile.presentation.ui.screens.settings.scheduledmessages

/**
 * Represents the states for the scheduled messages bottom sheet
 */
sealed class ScheduledMessagesSheetState {
  /** Sheet shows the custom time picker */
  object IdleState : ScheduledMessagesSheetState()

  /** Sheet shows an empty placeholder; reset once the sheet is hidden */
  object FailedState : ScheduledMessagesSheetState()

  /** Sheet shows the editor for the selected scheduled message */
  object InProgressState : ScheduledMessagesSheetState()

  companion object
}
