/*
 * Holds the contacts screen state. It collects contacts from a flow use case, maps each one
 * through the block-list mapper, and publishes them as letter-keyed sorted sections in Compose
 * state. Search works on the cached `_allContacts`, either by name (debounced, on the Default
 * dispatcher) or by tag through `searchByTagCoroutine`. The call, delete, block and unblock
 * actions all read `_currentSelectedContact`, so `showActionBottomSheet` must run first. Results
 * come back as one-off `ContactsEvent`s on `_eventFlow` or as a rewritten `_uiState`.
 */
package com.selderia.mobile.presentation.viewmodels.contacts

import app.analytics.AnalyticsScreen
import android.accounts.NetworkErrorException
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.gson.Gson
import com.selderia.mobile.data.network.NetworkResponse
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.repositories.ContactsRepository
import com.selderia.mobile.data.repositories.TagsRepository
import com.selderia.mobile.domain.usecases.GetContactPhoneNumber
import com.selderia.mobile.domain.usecases.GetContactsFlowUseCase
import com.selderia.mobile.domain.usecases.OutGoingCallUseCase
import com.selderia.mobile.domain.usecases.blocknumbers.BlockContactUserCase
import com.selderia.mobile.domain.usecases.blocknumbers.UnblockContactUseCase
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.base.BaseEventViewModel
import app.interaction.ErrorResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.mapper.BlockListMapper
import contact.dto.BlockedStatus
import contact.dto.Contact
import contact.dto.ContactTag
import com.selderia.mobile.domain.usecases.analytics.PostEnterViewEventUseCase
import com.selderia.mobile.domain.usecases.analytics.PostLeaveViewEventUseCase

/**
 * Hands the two analytics use cases and `AnalyticsScreen.CONTACTS` to `BaseEventViewModel`.
 */
class ContactsViewModel(
    internal val contactsRepository: ContactsRepository,
    private val tagsRepository: TagsRepository,
    private val getContactPhoneNumber: GetContactPhoneNumber,
    private val getContactsUseCase: GetContactsFlowUseCase,
    private val outGoingCallUseCase: OutGoingCallUseCase,
    private val blockContactUserCase: BlockContactUserCase,
    private val unblockContactUseCase: UnblockContactUseCase,
    internal val contactMapper: BlockListMapper,
    iPostEnterViewEventUseCase: PostEnterViewEventUseCase,
    iPostLeaveEventUseCase: PostLeaveViewEventUseCase
) : BaseEventViewModel(iPostEnterViewEventUseCase, iPostLeaveEventUseCase, AnalyticsScreen.CONTACTS) {
    /**
     * With the default settings (no replay, no extra buffer), an event emitted while nothing
     * collects `events` is dropped rather than queued.
     */
    internal val _eventFlow = MutableSharedFlow<ContactsEvent>()
    /**
     * Starts as `Loading` and stays there until `getAllContacts` receives data or a search or
     * status update publishes a grouping.
     */
    private val _uiState = mutableStateOf<UiResult<Map<Char, List<Contact>>>>(UiResult.Loading)
    /**
     * Unfiltered cache of mapped contacts. It is always swapped for a new list, never changed in
     * place, so a running search loop keeps iterating a stable list.
     */
    private var _allContacts = listOf<Contact>()

    private val _contactsList = mutableStateOf(mapOf<Char, List<Contact>>())

    private val _searchQuery = mutableStateOf(TextFieldValue(""))
    val searchQuery: State<TextFieldValue> = _searchQuery

    /**
     * The contact the action sheet acts on. It stays null until `showActionBottomSheet` sets it,
     * and every action function does nothing while it is null.
     */
    private var _currentSelectedContact = mutableStateOf<Contact?>(null)
    val currentSelectedContact: MutableState<Contact?>
        get() = _currentSelectedContact

    val uiStateFlow: MutableState<UiResult<Map<Char, List<Contact>>>>
        get() = _uiState

    /**
     * Set to refreshing when a load starts. It is cleared only on a success or error emission, not
     * on loading emissions.
     */
    val swipeRefreshState = SwipeRefreshState(false)

    val events: SharedFlow<ContactsEvent>
        get() = _eventFlow.asSharedFlow()

    private val _contactSearchBy = mutableStateOf(ContactSearchBy.CONTACT_NAME)
    val contactSearchBy: MutableState<ContactSearchBy>
        get() = _contactSearchBy

    /**
     * Tags currently offered to the user, possibly narrowed by `filterTenantTags`.
     * `_fullTenantTagsListState` keeps the complete list so the filter can be reset.
     */
    private val _tenantTagsListState = mutableStateOf(listOf<ContactTag>())
    val tenantTagsListState: MutableState<List<ContactTag>>
        get() = _tenantTagsListState

    private val _fullTenantTagsListState = mutableStateOf(listOf<ContactTag>())

    init {
        getAllContacts()
        // Loads the tenant's tags used when searching contacts by tag
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            Log.e("ContactsViewModel", "getTenantTags Exception: ${exception.message}")
        }) {
            // A non-`Success` result becomes an empty list. A thrown exception goes to the
            // handler, which only logs, so both tag lists keep their initial empty value.
            val tenantTags = (tagsRepository.getAllTenantTags() as? Result.Success)?.value ?: emptyList()
            _fullTenantTagsListState.value = tenantTags
            _tenantTagsListState.value = tenantTags
        }
    }

    /**
     * Only the latest search may publish. `onSearch` cancels this job before starting another.
     */
    private var searchJob: Job? = null
    /**
     * If the name search throws, the screen falls back to the full unfiltered grouping instead of
     * keeping stale results.
     */
    private val searchJobCoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        _uiState.value = UiResult.Success(groupContactsByName(_allContacts))
        Log.e("ContactsViewModel", "OnSearch Exception: ${exception.message}")
    }

    /**
     * Swaps in a copy of the cached contact with the new status at the same index, so list order
     * is kept. It then republishes the full grouping, which replaces any filtered search view.
     * Nothing happens if the id is not in the cache.
     */
    internal fun updateContactStatus(
        contact: Contact,
        blockedStatus: BlockedStatus
    ) {
        val contactIndex = _allContacts.indexOfFirst { it.id == contact.id }
        if (contactIndex != -1) {
            val updatedContact =
                _allContacts[contactIndex].copy(blockedStatus = blockedStatus)
            val updatedAllContacts = _allContacts.toMutableList()
            updatedAllContacts.removeAt(contactIndex)
            updatedAllContacts.add(contactIndex, updatedContact)
            _allContacts = updatedAllContacts
            _uiState.value = UiResult.Success(groupContactsByName(_allContacts))
        }
    }

    private fun setAllContacts(_list: List<Contact>) {
        _allContacts = _list
    }

    /**
     * Keys are the uppercased first character of `fullName`, or '#' when the name is null or
     * empty. `toSortedMap` orders keys by Char code, so '#' comes before digits and letters.
     * Example: names "bob", null and "Alice" give {'#': [null-name], 'A': [Alice], 'B': [bob]}.
     */
    internal fun groupContactsByName(listOfContacts: List<Contact>): Map<Char, List<Contact>> {
        val groupedListOfContacts: MutableMap<Char, List<Contact>> = mutableMapOf()
        listOfContacts.forEach {
            val letterOfContact = it.fullName?.firstOrNull()?.uppercaseChar() ?: '#'
            // The cast succeeds because every value in this map was created just above as a
            // `mutableListOf`.
            val entry = groupedListOfContacts.getOrPut(letterOfContact) { mutableListOf() }
            (entry as MutableList).add(it)
        }
        // `toMutableMap` copies into an insertion-ordered map, so the sorted key order survives
        // for the UI.
        val sortedGroupedListOfContacts = groupedListOfContacts.toSortedMap().toMutableMap()
        // Replacing the value of an existing key is not a structural change, so the map can be
        // iterated and updated in the same loop.
        sortedGroupedListOfContacts.forEach { (letter, list) ->
            sortedGroupedListOfContacts.replace(letter, list.sortedWith(ContactListNameComparator()))
        }

        Log.d("ContactsViewModel", "groupContactsByName: $sortedGroupedListOfContacts")
        return sortedGroupedListOfContacts
    }

    /**
     * Each call launches a new collector of the contacts flow. Loading and error emissions update
     * the screen only when they carry data, so the previous state stays visible otherwise.
     */
    fun getAllContacts() {
        viewModelScope.launch {
            swipeRefreshState.setRefreshing(true)
            getContactsUseCase().collect { contactsListResponse ->
                when (contactsListResponse) {
                    is NetworkResponse.ResourceLoading -> {
                        // Cached data delivered during loading is shown as `Refreshing`, so the
                        // list stays visible under the refresh indicator.
                        val _list = contactsListResponse.data?.map {
                            contactMapper.toBlockedContact(it)
                        }

                        _list?.let {
                            _uiState.value =
                                UiResult.Refreshing(groupContactsByName(it))
                            setAllContacts(_list)
                        }
                    }

                    is NetworkResponse.ResourceSuccess -> {
                        Log.d("ContactsViewModel", "getAllContacts: $contactsListResponse")

                        // Null data becomes an empty list, so a success with no contacts still
                        // publishes an empty `Success` map.
                        val _list = contactsListResponse.data.orEmpty().map {
                            contactMapper.toBlockedContact(it)
                        }

                        _uiState.value =
                            UiResult.Success(groupContactsByName(_list))
                        setAllContacts(_list)

                        swipeRefreshState.setRefreshing(false)
                    }

                    is NetworkResponse.ResourceError -> {
                        // If the error carries no data, `_uiState` and `_allContacts` are left
                        // unchanged and only the refresh indicator stops.
                        val _list = contactsListResponse.data?.map {
                            contactMapper.toBlockedContact(it)
                        }

                        _list?.let {
                            Log.d(
                                "ContactsViewModel",
                                "getAllContacts: ${contactsListResponse.throwable.message}"
                            )
                            _uiState.value = UiResult.Failure(
                                isNetworkError = contactsListResponse.throwable is NetworkErrorException,
                                errorMessage = contactsListResponse.throwable.message ?: "",
                                value = groupContactsByName(_list)
                            )
                            setAllContacts(_list)
                        }

                        swipeRefreshState.setRefreshing(false)
                    }
                }
            }
        }
    }

    /**
     * The match is a case-sensitive substring. An empty query matches every tag.
     */
    internal fun filterTenantTags(query: String) {
        _tenantTagsListState.value =
            _fullTenantTagsListState.value.filter { it.tag.contains(query, ignoreCase = false) }
    }

    /**
     * Stores the query first so the delayed name search reads the newest text. Name and tag modes
     * each run in their own cancellable job.
     */
    fun onSearch(query: TextFieldValue) {
        _searchQuery.value = query
        // Cancelling before the blank check means clearing the field also stops a pending search
        // from overwriting the restored full list.
        searchJob?.cancel()

        if (query.text.isNotBlank()) {
            if (_contactSearchBy.value == ContactSearchBy.CONTACT_NAME) {
                searchJob = viewModelScope.launch(
                    Dispatchers.Default + searchJobCoroutineExceptionHandler
                ) {
                    // Acts as a debounce. A keystroke within 300 ms cancels this job while it
                    // waits, so only the last query filters.
                    delay(300L)

                    val filteredContacts = mutableListOf<Contact>()

                    for (contact in _allContacts) {
                        // Reads `_searchQuery` at run time rather than the `query` argument. It
                        // splits on single spaces, so double spaces produce empty terms.
                        val searchValues =
                            _searchQuery.value.text.split(" ").map { it.lowercase() }

                        // One term matches when any word of the name starts with it. Example: "jo"
                        // matches "Mary Jones".
                        if (searchValues.size == 1) {
                            if (contact.fullName?.split(" ")?.map { it.lowercase() }
                                    ?.any { it.startsWith(searchValues[0], false) } == true
                            ) {
                                filteredContacts.add(contact)
                            }
                        } else {
                            // With several terms, the name needs at least as many words, and the
                            // first term must equal one of its words exactly.
                            if (contact.fullName?.split(" ")?.map { it.lowercase() }
                                    ?.let { it.size >= searchValues.size && it.indexOf(searchValues[0]) != -1 } == true
                            ) {
                                // Finds where the first term first appears in the lowercased name,
                                // so matching continues from that word onward.
                                val index =
                                    contact.fullName?.lowercase()
                                        ?.indexOf(searchValues[0], ignoreCase = false)
                                if (index == null || index == -1) {
                                    continue
                                }

                                val subList = contact.fullName?.substring(index)
                                    ?.split(" ")?.map { it.lowercase() }
                                if (subList.isNullOrEmpty()) {
                                    continue
                                }

                                // The word at the found position must be the first term itself,
                                // not just contain it.
                                if (subList[0].lowercase() != searchValues[0]) {
                                    continue
                                }

                                var match = true
                                // Each later term must equal, or be a prefix of, the word at the
                                // same position, and extra trailing words are ignored. Example:
                                // "john sm" against "John Smith Jr" gives ["john", "smith", "jr"];
                                // "john" equals, "smith" starts with "sm", and "jr" has no term,
                                // so it matches.
                                for ((i, elem) in subList.withIndex()) {
                                    if (searchValues.size > i) {
                                        if (elem != searchValues[i]) {
                                            if (elem.startsWith(searchValues[i], false)) {
                                                continue
                                            }
                                            match = false
                                            break
                                        } else {
                                            continue
                                        }
                                    }
                                }

                                if (match) {
                                    filteredContacts.add(contact)
                                    continue
                                }
                            }
                        }
                    }
                    // An empty result still publishes `Success` with an empty map.
                    val filteredContactsGroupedByName = groupContactsByName(filteredContacts)
                    _uiState.value =
                        UiResult.Success(filteredContactsGroupedByName)
                }
            } else {
                // In tag mode, a failure restores the full tag list so the picker is not left
                // filtered.
                searchJob = viewModelScope.launch(
                    CoroutineExceptionHandler { _, exception ->
                        _tenantTagsListState.value = _fullTenantTagsListState.value
                        Log.e("ContactsViewModel", "searchByTag Exception: ${exception.message}")
                    }
                ) {
                    searchByTagCoroutine()
                }
            }
        } else {
            // A blank query restores both the full contact grouping and the full tag list.
            _uiState.value = UiResult.Success(groupContactsByName(_allContacts))
            _tenantTagsListState.value = _fullTenantTagsListState.value
        }
    }

    /**
     * Switching mode resets the tag filter but does not re-run the current query.
     */
    fun setSearchBy(searchBy: ContactSearchBy) {
        _tenantTagsListState.value = _fullTenantTagsListState.value
        _contactSearchBy.value = searchBy
    }

    /**
     * The selection is set before emitting, so whoever handles `Refreshed` sees the new contact.
     */
    fun showActionBottomSheet(contact: Contact) {
        _currentSelectedContact.value = contact
        Log.d("ContactsViewModel", "showActionBottomSheet: $contact")
        viewModelScope.launch {
            Log.d("myLog", "ContactsViewModel showActionBottomSheet")
            _eventFlow.emit(ContactsEvent.Refreshed)
        }
    }

    /**
     * For each non-null number the use case emits, it looks up the name from the cache. The name
     * is null when the contact is not cached.
     */
    fun callContact() {
        _currentSelectedContact.value?.let { _currentContact ->
            viewModelScope.launch {
                getContactPhoneNumber(_currentContact.id)
                    .collect { phoneNumber ->
                        phoneNumber?.let { number ->
                            _allContacts.find { it.id == _currentContact.id }?.fullName.also { name ->
                                outGoingCallUseCase.makeOutgoingCall(
                                    toPhoneNumber = number,
                                    scope = viewModelScope,
                                    name = name
                                )
                            }
                        }
                    }
            }
        }
    }

    /**
     * On success, it emits `Dismissed` and then reloads everything, since the cache is not pruned
     * locally. Other result types are ignored.
     */
    fun deleteContact() {
        Log.d("ContactsViewModel", "deleteContact: " + _currentSelectedContact.value)
        _currentSelectedContact.value?.let { contact ->
            viewModelScope.launch {
                when (val response = contactsRepository.deleteContact(contact.id)) {
                    is Result.Success -> {
                        _eventFlow.emit(ContactsEvent.Dismissed)
                        getAllContacts()
                    }

                    is Result.Failure -> {
                        _eventFlow.emit(
                            ContactsEvent.Error(
                                response.errorBody?.let { responseBody ->
                                    runCatching {
                                        // Reading the error body consumes it. Any parse failure, a
                                        // null body or a null message falls back to "couldn't
                                        // delete".
                                        Gson().fromJson(responseBody.string(), ErrorResponse::class.java)
                                    }.getOrNull()?.message
                                }
                                    ?: "couldn't delete"
                            )
                        )
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Maps the use case's states to statuses: `Idle` becomes `IN_PROGRESS`, `Success` becomes
     * `BLOCKED`, and `Failure` restores the status the selected contact had when the action began,
     * then shows a snackbar. Other states are ignored.
     */
    fun blockContact() {
        _currentSelectedContact.value?.let { contact ->
            viewModelScope.launch {
                blockContactUserCase(contact.id, true)
                    .collect { blockListUiState ->
                        if (blockListUiState is UiResult.Idle) {
                            updateContactStatus(
                                contact,
                                BlockedStatus.IN_PROGRESS
                            )
                        } else if (blockListUiState is UiResult.Success) {
                            updateContactStatus(
                                contact,
                                BlockedStatus.BLOCKED
                            )
                        } else if (blockListUiState is UiResult.Failure) {
                            updateContactStatus(
                                contact,
                                contact.blockedStatus
                            )
                            _eventFlow.emit(ContactsEvent.ShowSnackBarMessage(blockListUiState.errorMessageStringId))
                        }
                    }
            }
        }
    }

    /**
     * Same flow as `blockContact`, except a failure always sets the status back to `BLOCKED`.
     */
    fun unblockContact() {
        _currentSelectedContact.value?.let { contact ->
            viewModelScope.launch {
                unblockContactUseCase(contact.id, true)
                    .collect { blockListUiState ->
                        if (blockListUiState is UiResult.Idle) {
                            updateContactStatus(
                                contact,
                                BlockedStatus.IN_PROGRESS
                            )
                        } else if (blockListUiState is UiResult.Success) {
                            updateContactStatus(
                                contact,
                                BlockedStatus.UNBLOCKED
                            )
                        } else if (blockListUiState is UiResult.Failure) {
                            updateContactStatus(
                                contact,
                                BlockedStatus.BLOCKED
                            )
                            _eventFlow.emit(ContactsEvent.ShowSnackBarMessage(blockListUiState.errorMessageStringId))
                        }
                    }
            }
        }
    }
}
