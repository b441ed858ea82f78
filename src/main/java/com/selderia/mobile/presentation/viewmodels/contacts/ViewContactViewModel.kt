/*
 * Backs a contact screen. It loads contact details and tags from repositories, holds them in
 * Compose snapshot state and flows for the UI, and sends calls, clipboard copies, deletes and
 * errors through the same state. The init block runs once and loads the user's support contact id
 * and the full tenant tag list, each in its own coroutine with no fixed order between them.
 * getContactDetails streams the details, rebuilds the phone channels on each emission and merges
 * the contact's tags without duplicates. One-off events such as errors and messages go out through
 * eventChannel, while lasting results stay in state holders. filterTenantTags always derives its
 * result from the full tenant list.
 */
package com.selderia.mobile.presentation.viewmodels.contacts

import app.analytics.AnalyticsScreen
import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.domain.usecases.blocknumbers.ChannelBlockUseCase
import app.model.ChannelType
import com.google.gson.Gson
import com.selderia.mobile.R
import com.selderia.mobile.data.network.NetworkResponse
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.repositories.ContactsRepository
import com.selderia.mobile.domain.usecases.OutGoingCallUseCase
import com.selderia.mobile.presentation.viewmodels.UiState
import com.selderia.mobile.presentation.viewmodels.base.BaseEventViewModel
import com.selderia.mobile.utils.copyToClipboard
import contact.dto.ChannelX
import contact.dto.Contact
import contact.dto.ContactDetails
import contact.dto.ContactTag
import dagger.hilt.android.lifecycle.HiltViewModel
import app.interaction.ErrorResponse
import com.selderia.mobile.domain.usecases.analytics.PostEnterViewEventUseCase
import com.selderia.mobile.domain.usecases.analytics.PostLeaveViewEventUseCase
import exceptions.ServerErrorException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import repositories.ServiceRepository
import com.selderia.mobile.data.repositories.TagsRepository

@HiltViewModel
class ViewContactViewModel @Inject constructor(
    internal val contactsRepository: ContactsRepository,
    internal val tagsRepository: TagsRepository,
    private val userRepository: ServiceRepository,
    private val outGoingCallUseCase: OutGoingCallUseCase,
    internal val unblockContactUseCase: ChannelBlockUseCase,
    iPostEnterViewEventUseCase: PostEnterViewEventUseCase,
    iPostLeaveEventUseCase: PostLeaveViewEventUseCase
) : BaseEventViewModel(
    iPostEnterViewEventUseCase,
    iPostLeaveEventUseCase,
    AnalyticsScreen.CONTACT
) {
    /**
     * This shared flow has no replay or buffer, so emit suspends until every current collector has
     * the value. A value emitted while nothing collects is dropped.
     */
    internal val eventChannel = MutableSharedFlow<ContactsUiState>()
    val eventFlow: SharedFlow<ContactsUiState>
        get() = eventChannel.asSharedFlow()

    private val _contactDetailsState = mutableStateOf<UiState<ContactDetails>>(UiState.Idle)
    val contactDetailsState: MutableState<UiState<ContactDetails>>
        get() = _contactDetailsState

    private val _contactState = mutableStateOf<UiState<Contact>>(UiState.Idle)
    val contactState: MutableState<UiState<Contact>>
        get() = _contactState

    private val _contactPhoneChannels = mutableStateListOf<ChannelX>()
    val contactPhoneChannels: SnapshotStateList<ChannelX>
        get() = _contactPhoneChannels

    /**
     * Starts as Loading, and deleteContact resets it to Idle before each request, so observers can
     * tell "never asked" apart from "request in flight".
     */
    private val _deleteState = MutableStateFlow<UiState<Boolean>>(UiState.Loading)
    val deleteState: StateFlow<UiState<Boolean>>
        get() = _deleteState.asStateFlow()

    private val _tagsListState = mutableStateListOf<ContactTag>()
    val tagsListState: SnapshotStateList<ContactTag>
        get() = _tagsListState

    /**
     * Only emitErrorEvent in this class clears this flag.
     */
    internal val _showLoading = mutableStateOf(false)
    val showLoading: MutableState<Boolean>
        get() = _showLoading

    private val _usersYobiSupportContactId = mutableStateOf<String?>(null)
    val usersYobiSupportContactId: MutableState<String?>
        get() = _usersYobiSupportContactId

    internal val _fullTenantTagsList = mutableStateOf<List<ContactTag>>(emptyList())
    private val _filteredTenantTagsList = mutableStateOf<List<ContactTag>>(emptyList())
    /**
     * Only this filtered view is exposed to screens; the full tenant list stays internal so
     * filterTenantTags always filters from the complete set, not from an earlier result.
     */
    val filteredTenantTagsList: MutableState<List<ContactTag>>
        get() = _filteredTenantTagsList

    /**
     * Both loads are launched without waiting on each other, so either state may still hold its
     * initial value when the screen first reads it.
     */
    init {
        // Support contact id of the current user, or null when no user is stored
        viewModelScope.launch(CoroutineErrorHandler(CoroutineExceptionHandler)) {
            _usersYobiSupportContactId.value =
                userRepository.getUserDataFlow().firstOrNull()?.yobiSupportContactId
        }
        viewModelScope.launch(ViewContactExceptionHandler(CoroutineExceptionHandler)) {
            // Any non-Success result leaves the full list empty. Copying it into the filtered list
            // means the search starts unfiltered.
            _fullTenantTagsList.value =
                (tagsRepository.getAllTenantTags() as? Result.Success)?.value ?: emptyList()
            _filteredTenantTagsList.value = _fullTenantTagsList.value
        }
    }

    /**
     * Removes every tag with this id, not only the first match.
     */
    internal fun removeTagById(id: Int) {
        _tagsListState.removeIf { tag -> tag.tagId == id }
    }

    /**
     * A null list clears the tags and adds nothing.
     */
    internal fun setTagsList(list: List<ContactTag>?) {
        _tagsListState.clear()
        list?.let { _tagsListState.addAll(it) }
    }

    internal fun setContactPhoneChannels(list: List<ChannelX>) {
        _contactPhoneChannels.clear()
        _contactPhoneChannels.addAll(list)
    }

    /**
     * The check runs against the live list after each add, so duplicates inside the incoming list
     * are also dropped. With existing ids [1] and incoming [1, 2, 2], only one tag with id 2 is
     * added.
     */
    internal fun addTagsIfAbsent(list: List<ContactTag>?) {
        list?.forEach { tag ->
            if (_tagsListState.none { it.tagId == tag.tagId }) {
                _tagsListState.add(tag)
            }
        }
    }

    /**
     * Hides the loading indicator before the error is reported. If the body parses as an
     * ErrorResponse, underscores in its message become spaces, so "NOT_FOUND" becomes "NOT FOUND".
     * A null body or a parse failure leaves msg null. The body is read with string(), which
     * consumes it, so it cannot be read again afterwards.
     */
    internal suspend fun emitErrorEvent(body: ResponseBody?,responseCode: Int) {
        _showLoading.value = false
        var msg: String? = null
        body?.let {
            try {
                msg = Gson().fromJson(
                    it.string(),
                    ErrorResponse::class.java
                ).message.replace('_', ' ')
            } catch (e: Exception) {
            }
        }
        // Suspends until collectors receive the event, so callers wait here.
        eventChannel.emit(ContactsUiState.Error(responseCode, msg))
    }

    /**
     * The fallback text "couldn't delete" is used when there is no error body, when parsing
     * throws, or when the parsed message is null. A result that is neither Success nor Failure
     * leaves the state at Idle.
     */
    fun deleteContact(contactId: String) {
        _deleteState.value = UiState.Idle
        viewModelScope.launch {
            val result = contactsRepository.deleteContact(contactId)
            if (result is Result.Success) {
                _deleteState.value = UiState.Success(true)
            }
            if (result is Result.Failure) {
                val errorStringBuilder: String = if (result.errorBody != null) {
                    try {
                        Gson().fromJson(
                            result.errorBody.string(),
                            ErrorResponse::class.java
                        ).message ?: "couldn't delete"
                    } catch (e: Exception) {
                        "couldn't delete"
                    }
                } else {
                    "couldn't delete"
                }
                _deleteState.value = UiState.Failure(false, errorStringBuilder)
            }
        }
    }

    /**
     * The caller's name is read from this state by makeCall and callContact.
     */
    fun setContact(contact: Contact) {
        _contactState.value = UiState.Success(contact)
    }

    /**
     * Null or blank text is ignored. Otherwise the text is copied and echoed back as a Message
     * event.
     */
    fun copyStringToClipBoard(context: Context, text: String?) {
        if (!text.isNullOrBlank()) {
            text.copyToClipboard(context)
            viewModelScope.launch {
                eventChannel.emit(ContactsUiState.Message(text))
            }
        }
    }

    /**
     * The contact name is passed only when contactState holds Success; in any other state the call
     * goes out with a null name.
     */
    fun makeCall(number: String) {
        Log.d("OutGoingCallUseCase", "makeCall: ")
        val name = if (_contactState.value is UiState.Success) {
            (_contactState.value as UiState.Success<Contact>).data.fullName
        } else {
            null
        }
        outGoingCallUseCase.makeOutgoingCall(
            toPhoneNumber = number,
            scope = viewModelScope,
            name = name
        )
    }

    fun callContact() {
        Log.d("OutGoingCallUseCase", "makeCall: ")
        val name = if (_contactState.value is UiState.Success) {
            (_contactState.value as UiState.Success<Contact>).data.fullName
        } else {
            null
        }
        // Dials the first phone channel, which getContactDetails fills. Before any details arrive
        // the list is empty, and the else branch runs.
        val number: String? = _contactPhoneChannels.firstOrNull()?.channelValue
        if (number != null) {
            outGoingCallUseCase.makeOutgoingCall(
                toPhoneNumber = number,
                scope = viewModelScope,
                name = name
            )
        } else {
            // No phone channel to dial
            viewModelScope.launch {
                // The string resource id goes in the slot where emitErrorEvent puts the HTTP
                // status code.
                eventChannel.emit(
                    ContactsUiState.Error(
                        R.string.no_phone_numbers_added,
                        null
                    )
                )
            }
        }
    }

    /**
     * Every emission that carries data replaces the phone channels with only the PHONE-type
     * channels and sets a matching UiState. An emission with null data changes nothing, so the
     * previous state stays in place.
     */
    fun getContactDetails(contactId: String) {
        viewModelScope.launch {
            contactsRepository.getContactDetails(
                contactId,
                contactId
            )
                .collect { resource ->
                    Log.d("ViewContactViewModel", "getContact: $resource")
                    when (resource) {
                        is NetworkResponse.ResourceError -> {
                            resource.data?.let { contactDetailsData ->
                                setContactPhoneChannels(
                                    contactDetailsData.channels.filter { it.channelType == ChannelType.PHONE.value }
                                )
                                // isNetworkError is true for any throwable that is not a
                                // ServerErrorException, including a null throwable.
                                contactDetailsState.value = UiState.Failure(
                                    isNetworkError = resource.throwable !is ServerErrorException,
                                    value = contactDetailsData
                                )
                            }
                        }

                        is NetworkResponse.ResourceLoading -> {
                            resource.data?.let { contactDetailsData ->
                                setContactPhoneChannels(
                                    contactDetailsData.channels.filter { it.channelType == ChannelType.PHONE.value }
                                )
                                // Loading that still carries data is shown as Refreshing, so data
                                // already on screen stays visible during the reload.
                                contactDetailsState.value =
                                    UiState.Refreshing(contactDetailsData)
                            }
                        }

                        is NetworkResponse.ResourceSuccess -> {

                            resource.data?.let { contactDetailsData ->
                                setContactPhoneChannels(
                                    contactDetailsData.channels.filter { it.channelType == ChannelType.PHONE.value }
                                )
                                contactDetailsState.value = UiState.Success(contactDetailsData)
                            }
                        }
                    }
                }
        }

        // Runs alongside the details stream. An exception from the repository becomes null, and
        // then no tags are added.
        viewModelScope.launch(ContactTagsExceptionHandler(CoroutineExceptionHandler)) {
            try {
                tagsRepository.getAvailableTagsListForContact(contactId)
            } catch (e: Exception) {
                null
            }?.let { tagsListData ->
                addTagsIfAbsent(tagsListData.tags)
                // The order is the contact's own tags, then global tags, then each channel's tags.
                // Because of addTagsIfAbsent, the first tag seen with a given id is the one kept.
                addTagsIfAbsent(tagsListData.globalTags)
                tagsListData.channelTags?.forEach { addTagsIfAbsent(it.tags) }
            }
        }
    }

    fun filterTenantTags(query: String, selectedTagsList: List<ContactTag>) {
        // Uses a case-sensitive substring match, and excludes tags by name, not by id. An empty
        // query matches every name. With full list [Sales, VIP], query "" and selected [VIP], the
        // result is [Sales].
        val filteredList = _fullTenantTagsList.value.filter { tag ->
            tag.tag.contains(query) && selectedTagsList.all { it.tag != tag.tag }
        }
        _filteredTenantTagsList.value = filteredList
    }
}
