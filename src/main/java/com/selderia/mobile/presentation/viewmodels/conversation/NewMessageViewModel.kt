/*
 * Backs a compose-a-message screen. It keeps the sender channel, the recipients, the message text
 * and the schedule choice as Compose state, and turns them into immediate or scheduled sends
 * through the injected repositories and use cases. Recipients are either phone numbers or contact
 * tags. Phone numbers are typed numbers plus the channels of selected contacts, all collected in
 * _selectedPhoneNumbers; tags are used once the sending method is switched to TAGS. On creation it
 * fills the text from a navigation argument and starts loading contacts and tags. The screen must
 * call getUserPhoneChannel to fill and auto-pick the sender, since a blank sender makes
 * sendMessage and onScheduleMessageClicked return without doing anything. Send progress lives in
 * uiStateFlow, and one-shot outcomes (a cleared form or an error text) go out through eventFlow.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import app.analytics.AnalyticsScreen
import android.accounts.NetworkErrorException
import android.util.Log
import androidx.compose.material.ExperimentalMaterialApi
import android.content.res.Resources
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.unit.Density
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.domain.usecases.blocknumbers.IsBlockedChannelUseCase
import com.selderia.mobile.countryselector.Country
import com.selderia.mobile.data.repositories.ContactsRepository
import com.selderia.mobile.data.repositories.MessageRepository
import com.selderia.mobile.data.repositories.PreferencesRepositoryImpl
import com.selderia.mobile.domain.usecases.channels.InternalChannelUseCase
import com.selderia.mobile.presentation.ui.screens.ScreenState
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.base.BaseEventViewModel
import contact.dto.Contact
import contact.dto.ContactTag
import com.selderia.mobile.domain.usecases.analytics.PostEnterViewEventUseCase
import com.selderia.mobile.domain.usecases.analytics.PostLeaveViewEventUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repositories.TagApi
import schedule.ScheduleMessage
import schedule.ScheduleMessageEnum
import schedule.SendingMethodType
import com.selderia.mobile.domain.usecases.schedulemessage.ScheduleMessageCustomTimeUseCase
import com.selderia.mobile.domain.usecases.schedulemessage.ScheduleMessageMondayUseCase
import com.selderia.mobile.domain.usecases.schedulemessage.ScheduleMessageTomorrowUseCase
import app.model.ChannelType
import app.model.UserChannel
import com.selderia.mobile.utils.StringResources
import com.selderia.mobile.utils.isValidPhoneNumber
import validation.BusinessNameState
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.TimeZone

/**
 * Analytics enter and leave events are passed to BaseEventViewModel with the QUICK_MESSSAGE
 * screen. Each public state getter returns the same MutableState or SnapshotStateList object that
 * the view model writes, so the UI can also write to it directly; only selectedContactsFlow
 * returns a copy.
 */
@OptIn(ExperimentalMaterialApi::class)
class NewMessageViewModel (private val messageRepository: MessageRepository,
                                    internal val contactsRepository: ContactsRepository,
                                    internal val tagsRepository: TagApi,
                                    private val iIsChannelBlockedUseCase: IsBlockedChannelUseCase,
    iPostEnterViewEventUseCase: PostEnterViewEventUseCase,
    iPostLeaveEventUseCase: PostLeaveViewEventUseCase,
    private val getInternalChannelsUseCase: InternalChannelUseCase,
                                    savedState: SavedStateHandle,
    private val scheduleMessageTomorrowUseCase: ScheduleMessageTomorrowUseCase,
    private val scheduleMessageMondayUseCase: ScheduleMessageMondayUseCase,
    private val scheduleMessageCustomTimeUseCase: ScheduleMessageCustomTimeUseCase,
    internal val preferencesRepository: PreferencesRepositoryImpl
) : BaseEventViewModel(
    iPostEnterViewEventUseCase,
    iPostLeaveEventUseCase,
    AnalyticsScreen.QUICK_MESSSAGE
) {

    /**
     * One-shot outcomes: ClearedState after a successful send or schedule, ErrorState with a
     * message otherwise. The flow has no replay or buffer, so an event emitted while nobody
     * collects is dropped; the screen must be collecting before a send finishes.
     */
    private val _eventFlow = MutableSharedFlow<ConversationState2>()
    val eventFlow: SharedFlow<ConversationState2> = _eventFlow.asSharedFlow()

    /**
     * Values of the user's PHONE channels, replaced by handleUserPhoneChannels on each channel
     * result.
     */
    private val _myPhoneChannelsListState: MutableState<List<String>> = mutableStateOf(listOf())
    val myPhoneChannelsFlow: MutableState<List<String>>
        get() = _myPhoneChannelsListState

    /**
     * Sender number for every send and schedule. Blank means none is chosen yet, which blocks
     * sending.
     */
    private val _userSelectedChannel: MutableState<String> = mutableStateOf("")
    val userSelectedChannelFlow: MutableState<String>
        get() = _userSelectedChannel

    // Holds both selected contacts and typed phone numbers
    private val _selectedPhoneNumberAndContactsList: SnapshotStateList<Any> = SnapshotStateList()

    /**
     * Each read returns a new list copied from the observable combined list, so callers cannot
     * change the selection through it. Items are Contact objects or number Strings.
     */
    val selectedContactsFlow: List<Any>
        get() = _selectedPhoneNumberAndContactsList.toList()

    /**
     * One entry per loaded contact, with per-channel selection flags. Entries are replaced by
     * index rather than changed field by field, so observers see each change.
     */
    private val _selectableContactsListState = SnapshotStateList<SelectableContact>()
    val selectableContactsList: SnapshotStateList<SelectableContact>
        get() = _selectableContactsListState

    /**
     * Actual recipient numbers for number sends and schedules. Unlike the combined list, this is a
     * plain MutableList, so Compose does not observe changes to it. It can hold the same number
     * more than once when a contact and one of its channels are both selected.
     */
    private val _selectedPhoneNumbers: MutableList<String> = mutableListOf()
    val selectedPhoneNumbers: List<String> get() = _selectedPhoneNumbers

    /**
     * Local digits of the typed number, without the country code; setPhoneNumber keeps it at 10
     * characters or fewer.
     */
    private val _phoneNumberState: MutableState<String> = mutableStateOf("")
    private val _searchTagsQueryState: MutableState<String> = mutableStateOf("")

    private val _messageState: MutableState<String> = mutableStateOf("")
    private val _countryCodeState = mutableStateOf(Country.unitedStates)
    /**
     * Send progress; Idle doubles as the in-flight marker checked by sendMessage.
     */
    private val _uiState: MutableState<UiResult<Any>> = mutableStateOf(UiResult.Loading)

    /**
     * Both validations start EMPTY and become VALID or INVALID only when the matching validate
     * method runs. The phone state can also show VERIFYING or BLOCKED_CHANNEL during a
     * blocked-number check.
     */
    private val _phoneNumberValidation = mutableStateOf(value = BusinessNameState.EMPTY)
    private val _messageValidation = mutableStateOf(value = BusinessNameState.EMPTY)

    /**
     * Which content the bottom sheet shows; it is reset to LoadingState when the sheet is hidden.
     */
    private val _bottomSheetTypeState = mutableStateOf<ScreenState>(ScreenState.LoadingState)
    /** Display density for the bottom sheet's swipe thresholds. */
    private val sheetDensity = Density(Resources.getSystem().displayMetrics.density, Resources.getSystem().configuration.fontScale)
    /**
     * Visibility changes by swapping in a whole new ModalBottomSheetState in the target value, not
     * by driving this instance.
     */
    private val _bottomSheetState = mutableStateOf(ModalBottomSheetState(ModalBottomSheetValue.Hidden, sheetDensity))
    /**
     * Null until resetScheduleTimeToNow creates it; setScheduleDate and setScheduleTime only
     * change an existing value.
     */
    private val _scheduleMessageCustomTime = mutableStateOf<ScheduleMessage.ScheduleMessageCustomTime?>(null)
    private val _sendingMethodType = mutableStateOf<SendingMethodType>(SendingMethodType.NUMBERS)

    /**
     * All tenant tags sorted by name, filled from tagsRepository in init.
     */
    private val _fullTenantTagsList = mutableStateOf<List<ContactTag>>(listOf())
    /**
     * Tags offered in the picker: those in the full list that match the query and are not yet
     * selected. It stays empty until filterTenantTags runs, even after the full list has loaded.
     */
    private val _filteredTenantTagsList = mutableStateOf<List<ContactTag>>(listOf())
    /**
     * Tag names chosen as recipients for a TAGS send; selectTag keeps it free of duplicates.
     */
    private val _selectedTagsLis = SnapshotStateList<String>()

    /**
     * Set after a failed validatePhoneNumber so that each keystroke revalidates, and cleared after
     * a success. This keeps errors hidden while a first number is being typed.
     */
    private var shouldValidateOnTypePhoneNumber = false

    val countryCodeStateFlow: MutableState<Country>
        get() = _countryCodeState

    val phoneNumberStateFlow: MutableState<String>
        get() = _phoneNumberState

    val searchTagsQueryFlow: MutableState<String>
        get() = _searchTagsQueryState

    val selectedTagsList: SnapshotStateList<String>
        get() = _selectedTagsLis
    val phoneNumberValidationFlow: MutableState<BusinessNameState>
        get() = _phoneNumberValidation


    val sendingMethodTypeFlow: MutableState<SendingMethodType>
        get() = _sendingMethodType

    val filteredTenantTagsStateFlow: MutableState<List<ContactTag>>
        get() = _filteredTenantTagsList

    val messageValidationFlow: MutableState<BusinessNameState>
        get() = _messageValidation

    val uiStateFlow: MutableState<UiResult<Any>>
        get() = _uiState

    val messageStateFlow: MutableState<String>
        get() = _messageState


    val scheduleCustomTimeFlow: MutableState<ScheduleMessage.ScheduleMessageCustomTime?>
        get() = _scheduleMessageCustomTime

    val bottomSheetTypeStateFlow: MutableState<ScreenState>
        get() = _bottomSheetTypeState


    val bottomSheetStateFlow: MutableState<ModalBottomSheetState>
        get() = _bottomSheetState

    /**
     * The prefill runs first; the two loads then start at construction without waiting for each
     * other, and they feed the contact picker and the tag picker separately.
     */
    init {
        // Extract and decode the shared text argument from the saved state handle
        savedState.get<String>("shared_text_arg")?.let { text ->
            val decodedText = URLDecoder.decode(text, StandardCharsets.UTF_8.toString())
            // URLDecoder turns percent escapes and '+' back into characters, so a shared
            // "Hi+there%21" becomes "Hi there!".
            _messageState.value = decodedText
        }

        // collectLatest cancels work on an older emission when a newer one arrives, so only the
        // latest contacts list is applied.
        viewModelScope.launch(Dispatchers.Default) {
            // Fetch contacts with their channels
            contactsRepository.getContactsAndChannels().collectLatest { result ->
                if (result is UiResult.Success) {
                    // Each refresh builds entries with nothing selected and one false flag per
                    // channel. A new emission therefore clears the picker's checkmarks, while
                    // _selectedPhoneNumbers and the combined list keep their contents.
                    val mappedSelectable = result.value.map { contactWithChannels ->
                        SelectableContact(
                            contact = contactWithChannels.toContact(),
                            isSelected = false,
                            isSelectedChannels = MutableList(contactWithChannels.channels.size) { false },
                            selectedChannelsValues = mutableListOf()
                        )
                    }

                    // clear then addAll replaces the whole list; an empty Success leaves the
                    // picker empty.
                    _selectableContactsListState.clear()
                    _selectableContactsListState.addAll(mappedSelectable)
                } else if (result is UiResult.Failure) {
                    val resolvedError = StringResources.resolveErrorMessage(result.errorMessage)
                    // An error message that cannot be resolved is still emitted, as an empty
                    // string.
                    _eventFlow.emit(ConversationState2.ErrorState(resolvedError ?: ""))
                }
            }
        }

        val newMessageTagsExceptionHandler = CoroutineExceptionHandler { _, exception ->
            Log.e("NewMessageViewModel", "fetchTenantTags: CoroutineExceptionHandler", exception)
        }

        // Only Success results are used. Failures and loading leave the full list unchanged, and
        // thrown exceptions are only logged.
        viewModelScope.launch(newMessageTagsExceptionHandler) {
            //Get full tenant tags list
            tagsRepository.fetchTenantTags().collect { result ->
                if (result is UiResult.Success) {
                    // A null value gives an empty list. Sorting uses String order, so uppercase
                    // names come before lowercase ones.
                    _fullTenantTagsList.value = result.value?.sortedBy { it.tag } ?: listOf()
                }
            }
        }
    }

    /**
     * Maps a schedule result onto eventFlow: Success clears the form and Failure emits its
     * resolved error text or an empty string. Idle, Loading and Refreshing emit nothing. It never
     * sets uiStateFlow; callers do that themselves.
     */
    internal suspend fun handleUiFlowState(result: UiResult<*>) {

        Log.d("NewMessageViewModel", "scheduleMessage: flow $result")

        if (result is UiResult.Success) {
            _eventFlow.emit(ConversationState2.ClearedState)
        } else if (result is UiResult.Failure) {
            val resolvedError = StringResources.resolveErrorMessage(result.errorMessage)
            _eventFlow.emit(ConversationState2.ErrorState(resolvedError ?: ""))
        }
    }

    //Send single message to multiple contacts
    private suspend fun sendBulkMessageRequest(phoneNumbers: List<String>) {
        // Sends the current text from the chosen sender to every number in the given list in one
        // request. Idle is set first so that sendMessage treats the send as in flight. On success,
        // the response data goes into uiState and eventFlow clears the form. On failure, uiState
        // gets a Failure with an empty message and eventFlow gets a fixed retry text.
        _uiState.value = UiResult.Idle
        val sendingNumber = _userSelectedChannel.value
        val message = _messageState.value
        messageRepository.sendGenericMessage(sendingNumber, message, phoneNumbers).handleAsync(
            onSuccess = {
                _uiState.value = UiResult.Success(value = it.data)
                _eventFlow.emit(ConversationState2.ClearedState)
                Log.d("myLog", "NewMessageViewModel sendBulkMessage Success")

            },
            onFailure = {
                _uiState.value =
                    UiResult.Failure(isNetworkError = it.isNetworkError, errorMessage = "", errorBody = it.errorBody)

                _eventFlow.emit(ConversationState2.ErrorState("Couldn't send, please try again"))
            },
        )
    }


    /**
     * Keeps only channels whose type equals the PHONE value and publishes their values. For
     * example, one PHONE channel and one channel of another type give a one-item list.
     */
    private fun handleUserPhoneChannels(channels: List<UserChannel>) {
        val phoneChannels = channels.filter {
            it.channelType == ChannelType.PHONE.value
        }.map {
            it.channelValue
        }
        _myPhoneChannelsListState.value = phoneChannels

        // A sender is picked automatically only when none is chosen, so a later refresh never
        // overrides the user's choice. The first phone channel in the received order wins.
        if (_userSelectedChannel.value.isBlank() && phoneChannels.isNotEmpty()) {
            viewModelScope.launch {
                if (phoneChannels.isNotEmpty())
                    _userSelectedChannel.value = phoneChannels.first()
            }
        }
    }

    /**
     * Collects the channel use case on IO and applies every result that carries a list, including
     * data attached to a Failure or Refreshing result. Call it before sending, because sends need
     * a sender.
     */
    fun getUserPhoneChannel() {
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            Log.e("NewMessageViewModel", "getUserPhoneChannel: CoroutineException", exception)
        }

        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            getInternalChannelsUseCase().collect { result ->
                when (result) {
                    is UiResult.Failure -> result.data?.let { handleUserPhoneChannels(it) }
                    // Idle and Loading carry no channels and are skipped.
                    UiResult.Idle, UiResult.Loading -> Unit
                    is UiResult.Refreshing -> result.value?.let { handleUserPhoneChannels(it) }
                    is UiResult.Success -> handleUserPhoneChannels(result.value)
                }
            }
        }
    }

    /**
     * The value is not checked against the phone channel list; any string becomes the sender.
     */
    fun setUserSelectedChannel(channelValue: String) {
        _userSelectedChannel.value = channelValue
    }


    /**
     * Sends the current message right away. With TAGS chosen, it goes to the selected tags. With
     * NUMBERS chosen, it goes to the selected numbers, plus the typed number if that is valid and
     * not blocked. Nothing is sent without a sender and a non-blank message.
     */
    fun sendMessage() {
        // Idle marks a send already in flight: it is set here before the coroutine starts, and
        // both send paths set Idle again before calling the repository. The initial state is
        // Loading, so the first send goes through; later sends wait until the previous one ends.
        if (_uiState.value is UiResult.Idle) {
            return
        }
        // Kept so the completion handler can undo the Idle marker when the coroutine ends without
        // a send result. For example, on a first attempt with a blank sender, the state goes back
        // to Loading.
        val previousState = _uiState.value
        _uiState.value = UiResult.Idle

        // An exception thrown in the send coroutine ends as a Failure, flagged as a network error
        // only for NetworkErrorException. No eventFlow error is emitted on this path.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            Log.e("NewMessageViewModel", "sendBulkMessage: CoroutineExceptionHandler", exception)

            _uiState.value = UiResult.Failure(
                isNetworkError = exception is NetworkErrorException,
                errorMessage = exception.message ?: ""
            )
        }

        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // validateMessage also sets the message validation state, so a blank message shows
            // INVALID.
            if (_userSelectedChannel.value.isBlank() || !validateMessage()) {
                return@launch
            }

            // Any method other than NUMBERS (toggleSendingMethodType only ever sets TAGS) sends a
            // template message to the selected tag names. No phone number is checked on this path.
            if (_sendingMethodType.value != SendingMethodType.NUMBERS) {

                _uiState.value = UiResult.Idle
                val sendingNumber = _userSelectedChannel.value

                val message = _messageState.value
                messageRepository.sendTemplateMessage(sendingNumber, _selectedTagsLis, message).handleAsync(
                    onSuccess = {
                        _uiState.value = UiResult.Success(value = it.data)
                        _eventFlow.emit(ConversationState2.ClearedState)
                        Log.d("myLog", "NewMessageViewModel sendBulkMessage Success")

                    },
                    onFailure = {
                        _uiState.value =
                            UiResult.Failure(isNetworkError = it.isNetworkError, errorMessage = "", errorBody = it.errorBody)

                        _eventFlow.emit(ConversationState2.ErrorState("Couldn't send, please try again"))
                    }
                )
                return@launch
            }

            // Continues only if there are selected numbers or the typed number is valid. With
            // neither, the method ends and the typed field shows INVALID.
            if (_selectedPhoneNumbers.isNotEmpty() || validatePhoneNumber()) {
                // The full dial-coded number is captured here; this exact string is what joins the
                // recipients if the blocked check passes.
                val phoneNumber = fullPhoneNumber
                // When the typed number is invalid but numbers are selected, the field decides. A
                // blank field means the user only picked recipients, so those are sent. A
                // non-blank invalid field stops the send and leaves INVALID shown.
                if (!validatePhoneNumber()) {


                    if (_phoneNumberState.value.isBlank()) {
                        // User selected contacts from list -> send message
                        sendBulkMessageRequest(_selectedPhoneNumbers)
                        return@launch
                    }

                    return@launch
                }

                // User typed a single phone number -> validate + blocked -> send message
                iIsChannelBlockedUseCase.invoke(fullPhoneNumber).collect { isBlockedResource ->
                    if (isBlockedResource is UiResult.Success) {
                        val isBlockedContact = isBlockedResource.value

                        // Only an explicit true blocks the number; false or null lets the send go
                        // on.
                        if (isBlockedContact == true) {
                            _phoneNumberValidation.value = BusinessNameState.BLOCKED_CHANNEL
                        } else {
                            // The typed number joins both recipient lists and the field is cleared
                            // before sending, so the request goes to every selected number plus
                            // this one.
                            _selectedPhoneNumbers.add(phoneNumber)
                            _selectedPhoneNumberAndContactsList.add(phoneNumber)
                            _phoneNumberState.value = ""
                            _phoneNumberValidation.value = BusinessNameState.EMPTY
                            sendBulkMessageRequest(_selectedPhoneNumbers)
                        }

                    } else if (isBlockedResource is UiResult.Idle) {
                        // Idle from the check means it is still running.
                        _phoneNumberValidation.value = BusinessNameState.VERIFYING
                    } else if (isBlockedResource is UiResult.Failure) {
                        // A failed check resets the field state and sends nothing.
                        _phoneNumberValidation.value = BusinessNameState.EMPTY
                    }
                }
            }

        }.invokeOnCompletion {
            // Runs after success, failure or an early return. Only a state still Idle is put back,
            // so Success and Failure stay visible.
            if (_uiState.value is UiResult.Idle) _uiState.value = previousState
        }
    }

    /**
     * Each edit revalidates, so the message error shows or clears while typing.
     */
    fun setMessage(value: String) {
        _messageState.value = value
        validateMessage()
    }

    /**
     * A space is always inserted before the appended text, even when the message is empty: "" plus
     * "hi" gives " hi".
     */
    fun appendToMessage(value: String) {
        _messageState.value += " " + value
        validateMessage()
    }

    fun setCountryCode(value: Country) {
        _countryCodeState.value = value
    }

    /**
     * Values longer than 10 characters are dropped, so an 11th digit leaves the previous 10-digit
     * value in place. Revalidation still runs on that kept value when it is enabled.
     */
    fun setPhoneNumber(value: String) {
        if (value.length <= 10) {
            _phoneNumberState.value = value
        }
        if (shouldValidateOnTypePhoneNumber) {
            validatePhoneNumber()
        }
    }

    fun setBottomSheetType(type: ScreenState) {
        _bottomSheetTypeState.value = type
    }

    /**
     * The sheet content type is set at once; the expanded sheet state is swapped in afterwards on
     * the main dispatcher.
     */
    fun showBottomSheetType(type: ScreenState) {
        setBottomSheetType(type)
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                _bottomSheetState.value = ModalBottomSheetState(ModalBottomSheetValue.Expanded, sheetDensity)
            }
        }
    }

    /**
     * The content type is reset to LoadingState right away, before the launched coroutine replaces
     * the sheet state with a hidden one.
     */
    fun hideBottomSheetType() {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                _bottomSheetState.value = ModalBottomSheetState(ModalBottomSheetValue.Hidden, sheetDensity)
            }
        }
        setBottomSheetType(ScreenState.LoadingState)
    }

    /**
     * Schedules the current message to a single recipient. A blank sender or message returns
     * first. Exactly one selected number is scheduled directly, and more than one returns without
     * scheduling. With none selected, the typed number must be valid and not blocked, and it is
     * added to the recipients before scheduling.
     */
    fun onScheduleMessageClicked(scheduleMessageTime: ScheduleMessage) {
        if (_userSelectedChannel.value.isBlank() || !validateMessage()) {
            return
        }

        // A single selected recipient is scheduled directly
        if (_selectedPhoneNumbers.size == 1) {
            sendScheduledMessage(scheduleMessageTime)
            return
        }

        // Validate phone number
        if (_selectedPhoneNumbers.isNotEmpty() || !validatePhoneNumber()) {
            return
        }

        val phoneNumber = fullPhoneNumber

        if (!validatePhoneNumber()) {
            return
        }

        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            Log.e("NewMessageViewModel", "onScheduleMessageClicked: ", exception)
        }

        viewModelScope.launch(exceptionHandler) {
            // User typed a single phone number -> validate + blocked -> schedule message
            iIsChannelBlockedUseCase.invoke(fullPhoneNumber).collect { isBlockedResource ->
                if (isBlockedResource is UiResult.Success) {
                    val isBlockedContact = isBlockedResource.value

                    if (isBlockedContact == true) {
                        _phoneNumberValidation.value = BusinessNameState.BLOCKED_CHANNEL
                    } else {

                        _selectedPhoneNumbers.add(phoneNumber)
                        _selectedPhoneNumberAndContactsList.add(phoneNumber)
                        _phoneNumberState.value = ""
                        _phoneNumberValidation.value = BusinessNameState.EMPTY

                        sendScheduledMessage(scheduleMessageTime)
                    }

                } else if (isBlockedResource is UiResult.Idle) {
                    _phoneNumberValidation.value = BusinessNameState.VERIFYING
                } else if (isBlockedResource is UiResult.Failure) {
                    _phoneNumberValidation.value = BusinessNameState.EMPTY
                }
            }
        }
    }

    /**
     * Does nothing while no custom time exists. The display text is "Today" for the current date;
     * otherwise it uses pattern MMM/dd/yy, a month abbreviation followed by a two-digit day and
     * year.
     */
    fun setScheduleDate(localDate: LocalDate) {
        val currentTime = _scheduleMessageCustomTime.value
        _scheduleMessageCustomTime.value = currentTime?.copy(
            date = localDate,
            dateDisplayText = if (localDate == LocalDate.now()) "Today" else localDate.format(
                java.time.format.DateTimeFormatter.ofPattern(
                    "MMM/dd/yy"
                )
            )
        )
    }

    /**
     * Only changes an existing custom time. The display text uses h:mm a, so 14:05 shows as "2:05
     * PM" in an English locale.
     */
    fun setScheduleTime(localTime: LocalTime) {
        val currentTime = _scheduleMessageCustomTime.value
        _scheduleMessageCustomTime.value = currentTime?.copy(
            time = localTime,
            timeDisplayText = localTime.format(java.time.format.DateTimeFormatter.ofPattern("h:mm a"))
        )
    }

    /**
     * The country dial code followed directly by the typed digits, with no separator. For example,
     * a dial code "+1" and "2025550123" give "+12025550123".
     */
    val fullPhoneNumber: String
        get() = _countryCodeState.value.dialCode + _phoneNumberState.value

    /**
     * A message of only whitespace also counts as blank, so "   " is INVALID.
     */
    fun validateMessage(): Boolean {
        return if (_messageState.value.isNotBlank()) {
            _messageValidation.value = BusinessNameState.VALID
            true
        } else {
            _messageValidation.value = BusinessNameState.INVALID
            false
        }
    }

    /**
     * The full number is always checked with region "US", whatever country is selected. The result
     * also sets the field state and the revalidate-on-type flag.
     */
    fun validatePhoneNumber(): Boolean {
        return if (isValidPhoneNumber(fullPhoneNumber, "US")) {
            _phoneNumberValidation.value = BusinessNameState.VALID
            shouldValidateOnTypePhoneNumber = false
            true
        } else {
            _phoneNumberValidation.value = BusinessNameState.INVALID
            shouldValidateOnTypePhoneNumber = true
            false
        }
    }





    /**
     * Switches between the two methods; any value other than NUMBERS becomes NUMBERS.
     */
    fun toggleSendingMethodType() {
        _sendingMethodType.value =
            if (_sendingMethodType.value == SendingMethodType.NUMBERS) SendingMethodType.TAGS else SendingMethodType.NUMBERS
    }

    /**
     * Adding a tag that is already selected does nothing. Otherwise the filtered list is rebuilt
     * so the tag leaves the suggestions, and then the query is emptied.
     */
    fun selectTag(tagName: String) {
        if (!_selectedTagsLis.contains(tagName)) {
            _selectedTagsLis.add(tagName)
            filterTenantTags()
            // Clear the search query
            _searchTagsQueryState.value = ""
        }
    }

    /**
     * Removing a tag that is not selected changes nothing but still refilters. A removed tag
     * reappears in the suggestions if it matches the query.
     */
    fun removeTag(tagName: String) {
        _selectedTagsLis.remove(tagName)
        filterTenantTags() // Update the list based on existing tags
    }

    /**
     * Case-sensitive substring match on the tag name; an empty query matches every tag not already
     * selected.
     */
    fun filterTenantTags() {
        _filteredTenantTagsList.value = _fullTenantTagsList.value.filter { tag ->
            tag.tag.contains(_searchTagsQueryState.value) && !_selectedTagsLis.contains(tag.tag)
        }
    }

    /**
     * Refilters on every change so the suggestions follow typing.
     */
    fun setSearchTagsQuery(searchQuery: String) {
        _searchTagsQueryState.value = searchQuery
        filterTenantTags()
    }

    // Remove phone number
    fun removePhoneNumber(phoneNumber: String) {
        // The value must match the stored string exactly, such as the full dial-coded number for a
        // typed entry. Each list loses only its first matching occurrence.
        _selectedPhoneNumberAndContactsList.remove(phoneNumber)
        _selectedPhoneNumbers.remove(phoneNumber)
    }

    // Remove contact
    fun removeContact(contact: Contact) {
        _selectedPhoneNumberAndContactsList.remove(contact)

        // Matched by id rather than equality, so a Contact object that no longer equals the stored
        // one still finds its entry. The entry is rebuilt with every channel unselected.
        val contactIndex =
            _selectableContactsListState.indexOfFirst { it.contact.id == contact.id }
        if (contactIndex != -1) {
            _selectableContactsListState[contactIndex] =
                SelectableContact(contact, false, contact.channels?.map { false }?.toMutableList()
                    ?: mutableListOf(), mutableListOf())
            // removeAll drops every copy of each of the contact's channels, including copies added
            // through selectChannel.
            _selectedPhoneNumbers.removeAll(contact.channels ?: emptyList())
        }
    }

    // Select or unselect contact
    fun selectContact(selectableContact: SelectableContact) {
        // Select contact
        _selectedPhoneNumberAndContactsList.add(selectableContact.contact)
        // All channels are added even if some are already present, and the contact joins the
        // combined list without a presence check.
        _selectedPhoneNumbers.addAll(selectableContact.contact.channels ?: listOf())

        // indexOf compares by equality with the passed entry. If no entry matches, only the
        // recipient lists change.
        val contactIndex = _selectableContactsListState.indexOf(selectableContact)
        if (contactIndex != -1) {
            _selectableContactsListState[contactIndex] =
                SelectableContact(
                    selectableContact.contact,
                    true,
                    selectableContact.isSelectedChannels.map { true }.toMutableList(),
                    selectableContact.contact.channels?.toMutableList() ?: mutableListOf()
                )
        }
    }

    fun unselectContact(selectableContact: SelectableContact) {
        // Unselect contact
        _selectedPhoneNumberAndContactsList.remove(selectableContact.contact)
        // Every copy of each channel recorded as selected on this entry is removed from the
        // recipients.
        _selectedPhoneNumbers.removeAll(selectableContact.selectedChannelsValues)

        val contactIndex = _selectableContactsListState.indexOf(selectableContact)
        if (contactIndex != -1) {
            _selectableContactsListState[contactIndex] =
                SelectableContact(
                    selectableContact.contact,
                    false,
                    selectableContact.isSelectedChannels.map { false }.toMutableList(),
                    mutableListOf()
                )
        }
    }

    /**
     * Adds one channel of a contact. The contact joins the combined list only if it was not
     * selected yet. The flag list is changed in place and carried into the new entry, while
     * selectedChannelsValues is copied first. channelIndex must lie inside the contact's flag
     * list.
     */
    fun selectChannel(selectableContact: SelectableContact, channel: String, channelIndex: Int) {
        // Select channel
        if (!selectableContact.isSelected) {
            _selectedPhoneNumberAndContactsList.add(selectableContact.contact)
        }
        _selectedPhoneNumbers.add(channel)

        val contactIndex = _selectableContactsListState.indexOf(selectableContact)
        if (contactIndex != -1) {
            _selectableContactsListState[contactIndex] = SelectableContact(
                selectableContact.contact,
                true,
                selectableContact.isSelectedChannels.apply { set(channelIndex, true) },
                selectableContact.selectedChannelsValues.toMutableList()
                    .apply { add(channel) }
            )
        }
    }

    /**
     * Removes one channel. The contact leaves the combined list when this was its last selected
     * channel. isSelected uses the count before removal: 2 selected channels give true and 1 gives
     * false.
     */
    fun unselectChannel(selectableContact: SelectableContact, channel: String, channelIndex: Int) {
        // Unselect channel
        _selectedPhoneNumbers.remove(channel)
        if (selectableContact.selectedChannelsValues.size == 1) {
            _selectedPhoneNumberAndContactsList.remove(selectableContact.contact)
        }


        val contactIndex = _selectableContactsListState.indexOf(selectableContact)
        if (contactIndex != -1) {
            _selectableContactsListState[contactIndex] = SelectableContact(
                selectableContact.contact,
                selectableContact.selectedChannelsValues.size > 1,
                selectableContact.isSelectedChannels.apply { set(channelIndex, false) },
                selectableContact.selectedChannelsValues.toMutableList()
                    .apply { remove(channel) }
            )
        }
    }


    /**
     * Creates a fresh custom time at the current date and time in the device's default time zone;
     * the date and time setters only work after this.
     */
    fun resetScheduleTimeToNow() {
        _scheduleMessageCustomTime.value =
            ScheduleMessage.ScheduleMessageCustomTime(
                timeZoneId = TimeZone.getDefault().id,
                date = LocalDate.now(),
                time = LocalTime.now(),
                dateDisplayText = "Today",
                timeDisplayText = LocalTime.now()
                    .format(java.time.format.DateTimeFormatter.ofPattern("h:mm a"))
            )
    }

    /**
     * Schedules the current message from the chosen sender to the first selected number only. The
     * list must not be empty, which both callers in this class ensure. The text, sender and
     * recipient are read before the coroutine starts, so edits made while it runs do not change
     * the request.
     */
    fun sendScheduledMessage(scheduleMessageTime: ScheduleMessage) {
        val currentMessage = _messageState.value

        val sendingNumber = _userSelectedChannel.value
        val singleRecipient = _selectedPhoneNumbers[0]

        // Errors end as a non-network Failure and are also sent to eventFlow through
        // handleUiFlowState, on the main dispatcher.
        val scheduleMessageExceptionHandler = CoroutineExceptionHandler { _, exception ->

            // Log error and handle state update on the main thread
            Log.e("NewMessageViewModel", "sendScheduledMessage: CoroutineExceptionHandler", exception)

            viewModelScope.launch(Dispatchers.Main) {
                _uiState.value = UiResult.Failure(isNetworkError = false, errorMessage = exception.message ?: "")
                handleUiFlowState(_uiState.value)
            }

        }

        viewModelScope.launch(scheduleMessageExceptionHandler) {
            // If selected schedule time call save schedule time

                if (scheduleMessageTime.dateTime == null) {
                    // A time without a dateTime is treated as a custom time built from its own
                    // zone, date and time. Only this path copies every result into uiState.
                    _uiState.value = UiResult.Loading

                    val scheduleMessageCustomTime = ScheduleMessage.ScheduleMessageCustomTime(
                        timeZoneId = scheduleMessageTime.timezoneId,
                        date = scheduleMessageTime.date,
                        time = scheduleMessageTime.time,
                    )

                    scheduleMessageCustomTimeUseCase(
                        scheduleMessageCustomTime,
                        currentMessage,
                        sendingNumber,
                        singleRecipient
                    ).collect { result ->
                        _uiState.value = result
                        handleUiFlowState(result)
                    }
                } else {
                    val scheduleMessage = ScheduleMessage(
                        timeZoneId = scheduleMessageTime.timezoneId,
                        dateTime = scheduleMessageTime.dateTime
                    )

                    // Schedule message at certain time: (custom, Tomorrow, Monday)
                    when (scheduleMessage.dateTime) {
                        // CUSTOM uses the argument's customTime, not a value built from its
                        // fields, and sets Loading before sending results only to eventFlow.
                        // TOMORROW and MONDAY leave uiState untouched.
                        ScheduleMessageEnum.CUSTOM -> {
                            _uiState.value = UiResult.Loading
                            scheduleMessageCustomTimeUseCase(
                                scheduleMessageTime.customTime,
                                currentMessage,
                                sendingNumber,
                                singleRecipient
                            ).collect { result ->
                                handleUiFlowState(result)
                            }

                        }

                        ScheduleMessageEnum.TOMORROW -> {

                            scheduleMessageTomorrowUseCase(
                                scheduleMessage,
                                currentMessage,
                                sendingNumber,
                                singleRecipient
                            ).collect { result ->
                                handleUiFlowState(result)
                            }
                        }

                        ScheduleMessageEnum.MONDAY -> {

                            scheduleMessageMondayUseCase(
                                scheduleMessage,
                                currentMessage,
                                sendingNumber,
                                singleRecipient
                            ).collect { result ->
                                handleUiFlowState(result)
                            }
                        }
                    }
                }


            }
    }


    /** The sender channels as the channels call may deliver them (absent entries skipped). */
    @JvmName("handleUserPhoneChannelsOrNull")
    private fun handleUserPhoneChannels(channels: List<UserChannel?>?) =
        handleUserPhoneChannels(channels.orEmpty().filterNotNull())

    // What adding a typed number to the recipients (newMessageAddPhoneNumberJob) reads and changes.
    internal val channelBlockedUseCase get() = iIsChannelBlockedUseCase
    /**
     * These return the same mutable objects the view model holds, so changes made through them act
     * directly on its state.
     */
    internal val phoneNumberValidationState get() = _phoneNumberValidation
    internal val selectedPhoneNumbersList get() = _selectedPhoneNumbers
    internal val selectedContactsState get() = _selectedPhoneNumberAndContactsList
    internal val phoneNumberState get() = _phoneNumberState
}
