/*
 * Runs a paged full-text search across several result categories and exposes each category as its
 * own Compose state for the UI. Query edits and changes to the selected search types call
 * search(), which waits out an 800 ms debounce and then forces loadNextPage. loadNextPage resets
 * the paging state and launches loadPage for the next page number. loadPage collects the use
 * case's flow and writes each category into its own state. The page counter, the last full result
 * and the loading and fetched-all flags are shared by these calls and decide whether a further
 * page request goes out.
 */
package com.selderia.mobile.presentation.viewmodels.search

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.domain.usecases.search.SearchUseCase
import com.selderia.mobile.presentation.viewmodels.UiResult
import contact.dto.BlockedStatus
import contact.dto.Contact
import app.search.model.SearchedContactDto as Attachment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.mapper.BlockListMapper
import app.mapper.ContactNoteMapper
import app.search.FullSearchResults
import app.search.GroupedContactsSearchResult
import app.search.InteractionsSearchResult
import app.search.NotesSearchResult
import app.search.TagsSearchResult
import app.search.TasksSearchResult
import search.SearchType

class FullTextSearchViewModel(
    private val fullTextSearchUseCase: SearchUseCase,
    private val contactMapper: BlockListMapper,
    internal val contactNoteMapper: ContactNoteMapper,
) : ViewModel() {
    private val _eventFlow = MutableSharedFlow<Any>()
    /**
     * Number of the last page that loaded successfully, 0 before any. It rises only on Success, so
     * after a failure the next call asks for the same page again.
     */
    private var _pageNumber = 0
    private var _searchJob: Job? = null
    /**
     * Job of the page load in flight. Forced loads cancel it, and non-forced loads are skipped
     * while it is still active.
     */
    private var _pageJob: Job? = null
    private val eventFlow = _eventFlow.asSharedFlow()
    /**
     * Latest full result from the use case, handed back to it with the next page request and
     * cleared on every forced reload.
     */
    private var currentFullResult: FullSearchResults? = null

    private val _searchTypes = SnapshotStateList<SearchType>()
    private val _searchQuery = mutableStateOf(TextFieldValue(""))
    val searchQuery: State<TextFieldValue> get() = _searchQuery

    private val _interactionSearchResults = mutableStateOf<UiResult<InteractionsSearchResult>>(UiResult.Loading)
    val interactionSearchResults: MutableState<UiResult<InteractionsSearchResult>> get() = _interactionSearchResults

    private val _notesSearchResults = mutableStateOf<UiResult<NotesSearchResult>>(UiResult.Loading)
    val notesSearchResults: MutableState<UiResult<NotesSearchResult>> get() = _notesSearchResults

    private val _tasksSearchResults = mutableStateOf<UiResult<TasksSearchResult>>(UiResult.Loading)
    val tasksSearchResults: MutableState<UiResult<TasksSearchResult>> get() = _tasksSearchResults

    private val _contactsSearchResults =
        mutableStateOf<UiResult<GroupedContactsSearchResult>>(UiResult.Loading)
    val contactsSearchResults: MutableState<UiResult<GroupedContactsSearchResult>> get() = _contactsSearchResults

    private val _contactByTagsSearchResults =
        mutableStateOf<UiResult<TagsSearchResult>>(UiResult.Loading)
    val contactByTagsSearchResults: MutableState<UiResult<TagsSearchResult>> get() = _contactByTagsSearchResults

    private val _isLoading = mutableStateOf(false)
    /**
     * Set once the use case reports everything fetched. loadPage then skips the request until a
     * forced reload clears the flag.
     */
    private var _fetchedAllData = mutableStateOf(false)
    val fetchedAllData: MutableState<Boolean> get() = _fetchedAllData

    val minTabTextSize: MutableState<TextUnit> = mutableStateOf(14.sp)


    var tabIndex: MutableState<Int> = mutableStateOf(0)
        private set

    val searchTypes: List<SearchType>
        get() = _searchTypes.toList()
    val currentSearchType: SearchType?
        get() = _searchTypes.getOrNull(tabIndex.value) ?: SearchType.getEspressoTypes().getOrNull(tabIndex.value)

    fun removeSearchType(searchType: SearchType) {
        // Keeps the selected tab on a sensible type. With [A, B, C] on tab 2, removing C moves the
        // tab to 1 (B), and removing A also moves it to 1, so it still shows C.
        if (searchType == _searchTypes[tabIndex.value] && tabIndex.value > 0) {
            tabIndex.value -= 1
        } else if (_searchTypes.indexOf(searchType) < tabIndex.value) {
            tabIndex.value -= 1
        }
        _searchTypes.remove(searchType)
        // A new search runs here only when the last type was removed. Otherwise the list changes
        // without a reload.
        if (_searchTypes.isEmpty()) {
            search()
        }
        minTabTextSize.value = 14.sp
    }

    fun search() {
        // Only the newest query's debounce survives. A page load already started on its own
        // launch is cancelled by the forced load that follows the delay.
        _searchJob?.cancel()
        // Logs failures from the debounced job together with the query that was current when the
        // failure happened.
        val exceptionHandler = CoroutineExceptionHandler { _, e ->
            Log.e("FullTextSearchViewModel", "search: query:${searchQuery.value}", e)
        }
        _searchJob = viewModelScope.launch(exceptionHandler) {
            delay(800) // debounce
            loadNextPage(true)
        }
    }

    fun loadNextPage(force: Boolean) {
        if (force) {
            // The forced path cancels any page load still running and clears paging state.
            // _isLoading is cleared as well, so the Loading flag left by a cancelled load cannot
            // block the new load's guard in loadPage.
            _pageJob?.cancel()
            _pageNumber = 0
            _interactionSearchResults.value = UiResult.Loading
            currentFullResult = null
            _isLoading.value = false
            _fetchedAllData.value = false
        } else if (_pageJob?.isActive == true) {
            return
        }
        val exceptionHandler = CoroutineExceptionHandler { _, e ->
            Log.e("FullTextSearchViewModel", "loadNextPage: page=$_pageNumber", e)
        }
        // Pages count from 1. After a reset this requests page 1, and after one successful page it
        // requests page 2.
        _pageJob = viewModelScope.launch(exceptionHandler) {
            loadPage(_pageNumber + 1)
        }
    }

    private suspend fun loadPage(page: Int) {
        // No request is made once all data is fetched, while another page reports Loading, or when
        // the query is blank or whitespace-only.
        if (
            _fetchedAllData.value ||
            _isLoading.value ||
            _searchQuery.value.text.isBlank()
        ) {
            return
        }
        val limit = 10
        // Passes the current query, the page, a page size of 10, the selected types and the
        // previous full result to the use case.
        fullTextSearchUseCase.invoke(_searchQuery.value.text, page, limit, _searchTypes, currentFullResult)
            .collect(object : FlowCollector<UiResult<FullSearchResults>> {
                override suspend fun emit(value: UiResult<FullSearchResults>) {
                    when (value) {
                        is UiResult.Loading -> {
                            // Raises the flag that makes a second loadPage return early until
                            // Success or Failure lowers it again.
                            _isLoading.value = true
                        }
                        is UiResult.Success -> {
                            _isLoading.value = false
                            currentFullResult = value.value
                            // Moves the counter forward so the next non-forced loadNextPage asks
                            // for the following page.
                            _pageNumber++

                            val interactions = value.value?.interactions
                            // Each category is replaced only when this result carries it. A
                            // category missing from the result keeps whatever state it already
                            // had.
                            if (interactions != null) _interactionSearchResults.value = UiResult.Success(
                                InteractionsSearchResult(
                                    interactions.count,
                                    interactions.data,
                                )
                            )

                            val notes = value.value?.notes
                            if (notes != null) {
                                _notesSearchResults.value = UiResult.Success(
                                    NotesSearchResult(
                                        notes.count,
                                        contactNoteMapper.mapPojoNoteToDomainNote(notes.contactNoteAndAssociatedContacts)
                                    )
                                )
                            }
                            val tasks = value.value?.tasks
                            if (tasks != null) {
                                _tasksSearchResults.value = UiResult.Success(
                                    TasksSearchResult(
                                        tasks.count,
                                        contactNoteMapper.mapPojoTaskToDomainTask(tasks.contactTaskAndAssociatedContacts)
                                    )
                                )
                            }
                            val contacts = value.value?.contacts
                            if (contacts != null) {
                                _contactsSearchResults.value = UiResult.Success(
                                    GroupedContactsSearchResult(
                                        contacts.count,
                                        mapContacts(contacts.data).groupBy { it.givenName.firstOrNull()?.uppercaseChar() ?: '#' }
                                    )
                                )
                            }
                            val contactsByTags = value.value?.tags
                            if (contactsByTags != null) {
                                _contactByTagsSearchResults.value = UiResult.Success(
                                    TagsSearchResult(
                                        contactsByTags.count,
                                        contactsByTags.data
                                    )
                                )
                            }
                            // Once this is set, later non-forced page requests stop in loadPage's
                            // guard.
                            if (value.value.allFetched()) _fetchedAllData.value = true
                        }
                        is UiResult.Failure -> {
                            _isLoading.value = false
                            // On failure only the interactions state is changed. It carries the
                            // network flag, the message and any interactions that came with the
                            // failure.
                            _interactionSearchResults.value = UiResult.Failure(
                                isNetworkError = value.isNetworkError,
                                errorMessage = value.errorMessage,
                                value = value.value?.interactions,
                            )
                        }
                        // Idle (a first load starting) and Refreshing (earlier results kept while a
                        // page loads) change nothing here.
                        else -> {}
                    }
                }
            })
    }

    /**
     * Builds one Contact per search hit, in input order. A missing id becomes "-1", a missing name
     * becomes "", and a formatted phone number is used in place of the raw one when it is present.
     * The other fields are filled with blank strings, an empty list and UNBLOCKED.
     */
    internal fun mapContacts(contacts: List<Attachment>): ArrayList<Contact> {
        val list = ArrayList<Contact>()
        contacts.forEach {
            list.add(
                Contact(
                    it.contactId ?: "-1",
                    it.name ?: "",
                    it.formattedPhoneNumber ?: it.phoneNumber,
                    it.photoUri,
                    "",
                    "",
                    "",
                    "",
                    ArrayList(),
                    BlockedStatus.UNBLOCKED,
                )
            )
        }
        return list
    }

    fun updateQuery(query: TextFieldValue) {
        // Each change restarts the 800 ms debounce, so typing quickly leads to a single search
        // after the last keystroke.
        _searchQuery.value = query
        search()
    }

    fun addSearchType(searchType: SearchType) {
        // Adding a type that is already selected does nothing and starts no search.
        if (!_searchTypes.contains(searchType)) {
            // The first type added puts the tab back to index 0, so the tab index cannot point
            // past the new one-item list.
            if (_searchTypes.isEmpty()) {
                tabIndex.value = 0
            }
            _searchTypes.add(searchType)
            // Puts the tab text size back to its 14.sp default, just as removeSearchType does.
            minTabTextSize.value = 14.sp
            search()
        }
    }

    /**
     * Reads the count from the category's current UiResult through valueOrNull. Types with no
     * category of their own give null.
     */
    fun getResultCount(it: SearchType): Int? {
        return when (it) {
            SearchType.CONTACT -> {
                _contactsSearchResults.value.valueOrNull()?.count
            }
            SearchType.NOTES -> {
                _notesSearchResults.value.valueOrNull()?.count
            }
            SearchType.TASKS -> {
                _tasksSearchResults.value.valueOrNull()?.count
            }
            SearchType.INTERACTIONS -> {
                _interactionSearchResults.value.valueOrNull()?.count
            }
            SearchType.TAGS -> {
                _contactByTagsSearchResults.value.valueOrNull()?.count
            }
            else -> null
        }
    }
}
