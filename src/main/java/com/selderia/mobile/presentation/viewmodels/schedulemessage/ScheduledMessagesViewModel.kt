/*
 * Holds the Compose state for a screen of scheduled messages and lets the user cancel a message or
 * edit its text and send time. Use-case flows are collected by nested FlowCollector classes that
 * write back into the shared message list, matching entries by taskId for cancels and by
 * temporaryId for edits. Selecting a message seeds the input text and the custom date/time state.
 * Later date or time picks rewrite both that state and the selected message's sendAt, and
 * updateScheduledMessage sends whatever those hold. Each job launched with a nested handler class
 * gets a handler that only logs uncaught exceptions.
 */
package com.selderia.mobile.presentation.viewmodels.schedulemessage

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.interaction.ContentType
import com.selderia.mobile.presentation.ui.screens.settings.scheduledmessages.ScheduledMessagesSheetState
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationEvent
import com.selderia.mobile.domain.usecases.schedulemessage.CancelScheduledMessageUseCase
import com.selderia.mobile.domain.usecases.schedulemessage.GetAllScheduledMessagesUseCase
import com.selderia.mobile.domain.usecases.schedulemessage.GetScheduledMessagesByIdUseCase
import com.selderia.mobile.domain.usecases.schedulemessage.UpdateScheduledMessageUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.schedule.ScheduleMessage
import app.schedule.MessageStatus
import schedule.ScheduleMessage.ScheduleMessageCustomTime
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

class ScheduledMessagesViewModel(
    internal val getAllScheduledMessagesUseCase: GetAllScheduledMessagesUseCase,
    private val cancelScheduledMessageUseCase: CancelScheduledMessageUseCase,
    private val updateScheduledMessageUseCase: UpdateScheduledMessageUseCase,
    internal val getScheduledMessagesByIdUseCase: GetScheduledMessagesByIdUseCase,
    private val state: SavedStateHandle
) : ViewModel() {

    /**
     * Exposed through uiState and starts as Loading until some writer of this internal field
     * changes it.
     */
    internal val _messagesListUiState =
        mutableStateOf<UiResult<Any>>(UiResult.Loading)
    /**
     * Shared list the UI observes: cancel results remove entries and update results replace them
     * in place, so its order changes only through removals.
     */
    internal val _messagesListState = SnapshotStateList<ScheduleMessage>()


    private val _currentSelectedScheduledMessage =
        mutableStateOf<ScheduleMessage?>(null)

    /**
     * These getters expose the MutableState itself rather than a read-only view, so callers can
     * write these values too.
     */
    val currentSelectedScheduledMessage: MutableState<ScheduleMessage?> get() = _currentSelectedScheduledMessage


    private val _messageInputValue =
        mutableStateOf<String>("")

    val messageInputValue: MutableState<String> get() = _messageInputValue

    private val _scheduleMessageCustomTime =
        mutableStateOf<ScheduleMessageCustomTime?>(null)

    val scheduleMessageCustomTime: MutableState<ScheduleMessageCustomTime?> get() = _scheduleMessageCustomTime


    /**
     * FailedState is both the starting sheet type and the type that showDefaultBottomSheet
     * restores before hiding.
     */
    private val _bottomSheetTypeState = mutableStateOf<ScheduledMessagesSheetState>(
        ScheduledMessagesSheetState.FailedState
    )

    val bottomSheetTypeState: MutableState<ScheduledMessagesSheetState> get() = _bottomSheetTypeState

    /**
     * A default MutableSharedFlow has no replay, so an event emitted while nothing collects
     * bottomSheetEventsView is lost.
     */
    internal val _bottomSheetEventFlow = MutableSharedFlow<ConversationEvent>()

    val bottomSheetEventsView get() = _bottomSheetEventFlow.asSharedFlow()


    /**
     * Counts successful cancels over this ViewModel's lifetime, and each Success from the cancel
     * flow adds one.
     */
    private val _canceledScheduledMessages = mutableStateOf<Int>(0)
    val canceledScheduledMessages: MutableState<Int> get() = _canceledScheduledMessages

    val uiState: MutableState<UiResult<Any>> get() = _messagesListUiState
    val messageList: SnapshotStateList<ScheduleMessage> get() = _messagesListState


    // Navigation args stored inside the [SavedStateHandle].




    internal var channelId: String? = null
    internal var isContact: Boolean? = null


    init {
        // Both keys are read once, at construction, and either value stays null when the saved
        // state lacks it.
        channelId = state.get<String>("channel_id")
        isContact = state.get<Boolean>("is_contact")


        // Passing the CoroutineExceptionHandler key makes this element the job's exception
        // handler, so a throwing initial load is only logged and is not retried here.
        viewModelScope.launch(
            context = FetchExceptionHandler(CoroutineExceptionHandler)
        ) {
            getAllScheduledMessagesCoroutine()
        }
    }

    /**
     * Works on the selected message's taskId, and every progress event is applied to the list by
     * CancelStateCollector.
     */
    fun cancelScheduledMessage() {
        // If there's no message currently selected in the UI state, do nothing.
        val message = _currentSelectedScheduledMessage.value ?: return

        // Launch a coroutine in viewModelScope.
        viewModelScope.launch(
            context = CancelExceptionHandler(CoroutineExceptionHandler)
        ) {

            // Launch use case flow and collect it
            cancelScheduledMessageUseCase(message.taskId).collect(
                collector = CancelStateCollector(this@ScheduledMessagesViewModel)
            )
        }
    }

    /**************************** Cancel *********************************/


    class CancelExceptionHandler(errorKey: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(errorKey), CoroutineExceptionHandler {

        /**
         * Only logs, so the list entry keeps whatever status the last cancel event set.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("ScheduledMessagesViewModel", "cancelScheduledMessage: CoroutineExceptionHandler", exception)
        }

    }

    /**
     * In every branch it handles, the data is read as the taskId of the message being cancelled.
     */
    class CancelStateCollector(
        private val mViewModel: ScheduledMessagesViewModel
    ) : FlowCollector<UiResult<String>> {
        override suspend fun emit(
            value: UiResult<String>
        ) {
            when (value) {
                is UiResult.Success<*> -> {

                    // Removes every entry with that taskId, not just the first, and then raises
                    // the count. A Success for a task with no list entry still adds one.
                    mViewModel._messagesListState.removeIf {
                        val res = it.taskId == value.data

                        return@removeIf res
                    }
                    mViewModel._canceledScheduledMessages.value += 1
                }

                is UiResult.Refreshing<*> -> {
                    // A null id leaves the list alone. Otherwise the first entry with that taskId
                    // is marked CANCELING.
                    val id = value.data as String?
                    if (id != null) {
                        mViewModel.updateMessageStatusById(id, MessageStatus.CANCELING)
                    }
                }

                is UiResult.Failure<*> -> {
                    // Failure marks the entry FAILED_CANCELING instead of removing it, so it stays
                    // in the list.
                    val id = value.data as String?
                    if (id != null) {
                        mViewModel.updateMessageStatusById(id, MessageStatus.FAILED_CANCELING)
                    }
                }

                else -> {}
            }
        }
    }



    /**************************** Update *********************************/

    fun updateScheduledMessage() {
        // 1. Access the current selected message and store in a 'Val'
        // If null, exit the function early.
        val message = _currentSelectedScheduledMessage.value ?: return

        viewModelScope.launch(
            context = UpdateExceptionHandler(CoroutineExceptionHandler)
        ) {

            // The text and custom time are captured before the field is cleared below. Clearing
            // first would send an empty message.
            val textMessageValue = messageInputValue.value
            val scheduleMessageCustomTime = _scheduleMessageCustomTime.value
            // 2. Immediate UI Cleanup
            _messageInputValue.value = ""
            // Image data passes through unchanged from the selected message, and only the text and
            // custom time come from the editor. A null custom time is passed on as is.
            updateScheduledMessageUseCase(
                scheduleMessage = message,
                customTime = scheduleMessageCustomTime,
                message = textMessageValue,
                imagesLinks = message.imageData
            ).collect(
                collector = UpdateStateCollector(this@ScheduledMessagesViewModel)
            )
        }
    }



    /**
     * Each handled result carries a ScheduleMessage that replaces its list entry by temporaryId,
     * so Success, Failure and Refreshing all show the use case's version of the message.
     */
    class UpdateStateCollector(
        private val mViewModel: ScheduledMessagesViewModel
    ) : FlowCollector<UiResult<ScheduleMessage>> {
        override suspend fun emit(
            value: UiResult<ScheduleMessage>
        ) {
            when (value) {
                is UiResult.Success<*> -> {
                    mViewModel.replaceMessageInList(value.data as ScheduleMessage)
                }
                is UiResult.Failure<*> -> {

                    val message = value.data as ScheduleMessage?
                    if (message != null) {
                        mViewModel.replaceMessageInList(message)
                    }
                }

                is UiResult.Refreshing<*> -> {
                    val message = value.data as ScheduleMessage?
                    if (message != null) {
                        mViewModel.replaceMessageInList(message)
                    }
                }

                else -> {}
            }
        }
    }

    class UpdateExceptionHandler(errorKey: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(errorKey), CoroutineExceptionHandler {

        /**
         * Only logs. The input field was already cleared before the use case ran, so the typed
         * text is not restored.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("ScheduledMessagesViewModel", "updateScheduledMessage: ", exception)
        }

    }


    /**
     * Matches by temporaryId and replaces only the first match. A message with no match is
     * ignored, not appended.
     */
    private fun replaceMessageInList(newMessage: ScheduleMessage) {
        val index = _messagesListState.indexOfFirst { it.temporaryId == newMessage.temporaryId }
        if (index != -1) {
            _messagesListState[index] = newMessage
        }
    }



    /**************************** UTILITIES *****************************/


    fun setMessageInputValue(value: String) {
        _messageInputValue.value = value
    }

    fun resetSelectedScheduledMessage() {
        Log.d("ScheduledMessagesViewModel", "resetSelectedScheduledMessage: ")
        // Clears only the selection. The input text and custom time keep their last values until
        // the next selection overwrites them.
        _currentSelectedScheduledMessage.value = null
    }

    /**
     * Does nothing when no custom time was seeded, because copy on a null value gives null and
     * sendAt keeps its old value. For example, 14:05 becomes timeDisplayText "2:05 PM" and then,
     * through formatLocalDisplay, the selected message's new sendAt.
     */
    fun setCustomTime(localTime: LocalTime) {

        val timeDisplayText = localTime.format(
            java.time.format.DateTimeFormatter.ofPattern("h:mm a")
        )

        val newData = _scheduleMessageCustomTime.value?.copy(
            time = localTime,
            timeDisplayText = timeDisplayText
        )
        _scheduleMessageCustomTime.value = newData

        val newFormattedTime = _scheduleMessageCustomTime.value?.formatLocalDisplay()

        // A null value here means no custom time exists, so the selected message is left
        // unchanged.
        if (newFormattedTime != null) {
            _currentSelectedScheduledMessage.value =
                _currentSelectedScheduledMessage.value?.copy(
                    sendAt = newFormattedTime
                )
        }

    }

    /**
     * Follows the same steps as setCustomTime but for the date. Any date other than today uses the
     * MMM/dd/yy form: a short month name, then a two-digit day and a two-digit year.
     */
    fun setCustomDate(localDate: LocalDate) {

        val newDateTimeText = localDate.format(
            java.time.format.DateTimeFormatter.ofPattern("MMM/dd/yy")
        )

        // LocalDate.now() uses the device's default zone, not the message's userTimezone.
        val timeDisplayText = if (localDate == LocalDate.now()) {
            "Today"
        } else {
            newDateTimeText
        }

        val newData = _scheduleMessageCustomTime.value?.copy(
            date = localDate,
            dateDisplayText = timeDisplayText
        )

        _scheduleMessageCustomTime.value = newData

        val newFormattedTime = _scheduleMessageCustomTime.value?.formatLocalDisplay()

        if (newFormattedTime != null) {
            _currentSelectedScheduledMessage.value =
                _currentSelectedScheduledMessage.value?.copy(
                    sendAt = newFormattedTime
                )
        }

    }

    /**
     * Seeds the editor from a message. The first TEXT content fills the input, or it stays empty
     * if there is none, and sendAt becomes a custom date and time in the user's timezone.
     */
    fun setSelectedScheduledMessage(scheduleMessage: ScheduleMessage) {

        Log.d("ScheduledMessagesViewModel", "setSelectedSnippet: $scheduleMessage")
        _currentSelectedScheduledMessage.value = scheduleMessage
        val textContent = scheduleMessage.messageData.firstOrNull { it.type == ContentType.TEXT }?.content as String?
        _messageInputValue.value = textContent ?: ""
        Log.d("ScheduledMessagesViewModel", "setCustomTimeData: $scheduleMessage")

        // sendAt is read as a local time in the device zone and moved to the same instant in
        // userTimezone. For example, 3:00 PM on a device one hour behind userTimezone yields 4:00
        // PM.
        val scheduledDeliveryTime = try {

            // The pattern has no space after the comma and reads day and month names in the
            // default locale, so sendAt must match both or parsing throws.
            val formatter = DateTimeFormatter.ofPattern("EEE,MMM dd yyyy 'at' h:mm a")

            LocalDateTime.parse(scheduleMessage.sendAt, formatter)
                .atZone(ZoneId.systemDefault())
                .toOffsetDateTime()
                .atZoneSameInstant(TimeZone.getTimeZone(scheduleMessage.userTimezone).toZoneId())
                .toLocalDateTime()

        } catch (e: Exception) {
            // A parse failure leaves the custom time null, which makes setCustomTime and
            // setCustomDate no-ops for this selection.
            Log.e("ScheduledMessagesViewModel", "showCustomTimeBottomSheet: ", e)
            null
        }
        val initialData = if (scheduledDeliveryTime != null) {

            // Unlike setCustomDate, this path never shows "Today" as the date text, even when the
            // date is the current one.
            val datetime =
                ScheduleMessageCustomTime(
                    timezone = scheduleMessage.userTimezone,
                    date = scheduledDeliveryTime.toLocalDate(),
                    time = scheduledDeliveryTime.toLocalTime(),
                    dateDisplayText = scheduledDeliveryTime.format(
                        DateTimeFormatter.ofPattern("MMM/dd/yy")
                    ).toString(),
                    timeDisplayText = scheduledDeliveryTime.format(
                        DateTimeFormatter.ofPattern("h:mm a")
                    ).toString()
                )

            datetime
        } else {
            null
        }
        _scheduleMessageCustomTime.value = initialData

    }


    /**
     * The type is set at once, and showing the sheet runs in a separate coroutine that has no
     * exception handler of its own.
     */
    fun showBottomSheetWithType(newSheetType: ScheduledMessagesSheetState) {
        Log.d("ScheduledMessagesViewModel", "showBottomSheetWithType: $newSheetType")
        _bottomSheetTypeState.value = newSheetType
        viewModelScope.launch {
            showBottomSheetCoroutine()
        }
    }

    /**
     * Opens the sheet in IdleState only when a message is selected. Otherwise the call is ignored.
     */
    fun showCustomTimeSheetIfSelected() {

        if (_currentSelectedScheduledMessage.value != null) {
            showBottomSheetWithType(
                ScheduledMessagesSheetState.IdleState
            )
        }
    }



    /**
     * Resets the type to FailedState, the initial value, and then hides the sheet.
     */
    fun showDefaultBottomSheet() {
        _bottomSheetTypeState.value = ScheduledMessagesSheetState.FailedState

        viewModelScope.launch {
            hideBottomSheetCoroutine()
        }
    }



    /**
     * Finds the first entry whose taskId matches. previousIndex after next() gives that entry's
     * index, so a match at the third item gives index 2. If nothing matches, the list is
     * unchanged.
     */
    private fun updateMessageStatusById(id: String, newStatus: MessageStatus) {
        val listIterator = _messagesListState.listIterator()
        var index = -1

        while (listIterator.hasNext()) {
            val item = listIterator.next()
            if (item.taskId == id) {
                index = listIterator.previousIndex()
                break
            }
        }

        if (index != -1) {
            val oldItem = _messagesListState[index]
            val updatedItem = oldItem.copy(status = newStatus)
            // Setting by index replaces the element, so observers of the SnapshotStateList see the
            // status change.
            _messagesListState[index] = updatedItem
        }
    }



}
