/*
 * Holds the state of a snippet list and its create/edit form for Compose, and drives the snippet
 * use cases. On creation it collects the snippet list flow, mirroring each result into uiState,
 * and caches the current user for the owner id of new snippets. The form is filled by
 * setSelectedSnippet or the setters, checked by isFormValid and sent by saveSnippet, which picks
 * add or edit from the selected id. Add, edit and delete each collect a UiResult flow: Refreshing
 * changes the list early, Success or Failure sets its final state, and failures may also emit an
 * error event.
 */
package com.selderia.mobile.presentation.viewmodels.snippets

import android.util.Log
import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import models.MemberChangeType
import models.Snippet
import repositories.ServiceRepository
import com.selderia.mobile.domain.usecases.snippets.AddSnippetUseCase
import com.selderia.mobile.domain.usecases.snippets.DeleteSnippetUseCase
import com.selderia.mobile.domain.usecases.snippets.EditSnippetUseCase
import com.selderia.mobile.domain.usecases.snippets.GetSnippetsUseCase
import app.model2.User

class SnippetsViewModel(
    private val getSnippetsUseCase: GetSnippetsUseCase,
    private val addSnippetUseCase: AddSnippetUseCase,
    private val editSnippetUseCase: EditSnippetUseCase,
    private val deleteSnippetUseCase: DeleteSnippetUseCase,
    private val userRepository: ServiceRepository
) : ViewModel() {

    private val _sharedSnippet = mutableStateOf(false)
    /**
     * Exposed as MutableState, so writing through it directly skips the setter; the same holds for
     * the text fields below, whose setters also recompute the error flags.
     */
    val sharedSnippet: MutableState<Boolean>
        get() = _sharedSnippet

    private val _snippetNameText = mutableStateOf("")
    val snippetNameText: MutableState<String>
        get() = _snippetNameText

    private val _snippetNameTextError = mutableStateOf(false)
    val snippetNameTextError: MutableState<Boolean>
        get() = _snippetNameTextError

    private val _snippetTemplateText = mutableStateOf("")
    val snippetTemplateText: MutableState<String>
        get() = _snippetTemplateText

    private val _snippetTemplateTextError = mutableStateOf(false)
    val snippetTemplateTextError: MutableState<Boolean>
        get() = _snippetTemplateTextError

    /**
     * Snapshot list read by the UI; entries are matched either by key (after an add) or by id
     * (after an edit or delete).
     */
    private val _snippetsListState = mutableStateListOf<Snippet>()
    val snippetsListState: SnapshotStateList<Snippet>
        get() = _snippetsListState

    /**
     * Starts as Loading until the first result of the snippet list flow arrives.
     */
    private val _uiState = mutableStateOf<UiResult<Any>>(UiResult.Loading)
    val uiState: MutableState<UiResult<Any>>
        get() = _uiState

    /**
     * Null means no snippet is selected, so saveSnippet adds a new one; deleteSnippet does nothing
     * while it is null.
     */
    private var _currentSelectedSnippetId: Int? = null

    /**
     * Only the last value from observeCurrentUser or setCurrentUser is kept; while it is null, a
     * non-shared new snippet is sent with a null owner id.
     */
    private var _currentUser: User? = null

    // For error event
    private val _eventFlow = MutableSharedFlow<SnippetsViewEvent>()
    /**
     * With no replay or buffer, an event emitted while nothing is collecting is dropped rather
     * than delivered later.
     */
    val eventFlow: SharedFlow<SnippetsViewEvent> = _eventFlow.asSharedFlow()

    init {
        // Each launch has its own handler, so an exception is logged and ends only that collection
        // instead of reaching the thread's default handler.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                Log.e(
                    "SnippetsViewModel",
                    "getSnippets: CoroutineExceptionHandler",
                    throwable
                )
            }
        ) {
            getSnippetsUseCase().collect { uiResult ->
                if (uiResult is UiResult.Success) {
                    // Clearing first makes each Success replace the whole list; a null value
                    // leaves it empty, and non-success results leave the list untouched.
                    _snippetsListState.clear()
                    _snippetsListState.addAll(uiResult.value.orEmpty())
                }
                _uiState.value = uiResult
            }
        }
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                Log.e(
                    "SnippetsViewModel",
                    "getCurrentUser: CoroutineExceptionHandler",
                    throwable
                )
            }
        ) {
            // Runs for the ViewModel's lifetime, overwriting the cached user on every emission,
            // including any value set by setCurrentUser.
            userRepository.observeCurrentUser().collect { user ->
                _currentUser = user
            }
        }
    }

    /**
     * Suspends until every current collector has received the event.
     */
    internal suspend fun emitErrorEvent(@StringRes errorMessageStringId: Int) {
        _eventFlow.emit(SnippetsViewEvent.ErrorEvent(errorMessageStringId))
    }

    fun setSharedSnippet(value: Boolean) {
        _sharedSnippet.value = value
    }

    fun setSnippetNameText(newValue: String) {
        _snippetNameText.value = newValue
        // Blank includes whitespace-only text, so "  " also sets the error flag.
        _snippetNameTextError.value = newValue.isBlank()
    }

    fun setSnippetTemplateText(newValue: String) {
        _snippetTemplateText.value = newValue
        _snippetTemplateTextError.value = newValue.isBlank()
    }

    /**
     * Loads a snippet into the form for editing; a snippet whose ownerId is null is shown as
     * shared.
     */
    fun setSelectedSnippet(snippet: Snippet) {
        Log.d("SnippetsViewModel", "setSelectedSnippet: $snippet")
        _currentSelectedSnippetId = snippet.id
        setSnippetNameText(snippet.name)
        setSnippetTemplateText(snippet.template)
        setSharedSnippet(snippet.ownerId == null)
    }

    fun resetForm() {
        setSharedSnippet(false)
        setSnippetNameText("")
        setSnippetTemplateText("")
        // Clearing the flags must come after the setters, because setting "" marks both fields as
        // in error.
        _snippetNameTextError.value = false
        _snippetTemplateTextError.value = false
        _currentSelectedSnippetId = null
    }

    /**
     * Sets both error flags together so every empty field is flagged at once; for example, name
     * "a" and template "" set only the template flag and return false.
     */
    fun isFormValid(): Boolean {
        if (_snippetNameText.value.isBlank() || _snippetTemplateText.value.isBlank()) {
            _snippetNameTextError.value = _snippetNameText.value.isBlank()
            _snippetTemplateTextError.value = _snippetTemplateText.value.isBlank()
            return false
        }
        return true
    }

    fun saveSnippet() {
        if (!isFormValid()) {
            return
        }
        // An id of -1 is treated the same as no selection, so it takes the add path.
        if (_currentSelectedSnippetId == null || _currentSelectedSnippetId == -1) {
            addSnippet()
        } else {
            updateSnippet()
        }
    }

    private fun addSnippet() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                Log.e(
                    "SnippetsViewModel",
                    "addSnippet: CoroutineExceptionHandler",
                    throwable
                )
            }
        ) {
            // A shared snippet is sent with a null owner id; otherwise it uses the cached user's
            // dataUserId.
            addSnippetUseCase(
                snippetNameText.value,
                snippetTemplateText.value,
                if (sharedSnippet.value) null else _currentUser?.dataUserId
            ).collect { uiResult ->
                when (uiResult) {
                    is UiResult.Failure -> {
                        // On failure, the early entry inserted during Refreshing is replaced by
                        // key with the snippet the use case returns, before any error message is
                        // emitted.
                        replaceSnippetByKey(uiResult.value)
                        uiResult.errorMessageStringId?.let {
                            emitErrorEvent(it)
                        }
                    }
                    is UiResult.Refreshing -> {
                        // Clears the form fields and error flags but not the selected id, then
                        // puts the early snippet at the top of the list.
                        setSharedSnippet(false)
                        setSnippetNameText("")
                        setSnippetTemplateText("")
                        _snippetNameTextError.value = false
                        _snippetTemplateTextError.value = false
                        uiResult.value?.let {
                            _snippetsListState.add(0, it)
                        }
                    }
                    is UiResult.Success -> {
                        // The final snippet replaces the early entry by key, since the two are
                        // matched on key rather than on id.
                        replaceSnippetByKey(uiResult.value)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Replace a snippet by its key.
     */
    private fun replaceSnippetByKey(snippet: Snippet?) {
        // A null snippet or a key not in the list changes nothing, and only the first entry with
        // that key is replaced.
        snippet?.let {
            val currentSnippetIndex = _snippetsListState.indexOfFirst { it.key == snippet.key }
            if (currentSnippetIndex != -1) {
                _snippetsListState[currentSnippetIndex] = snippet
            }
        }
    }

    /**
     * Replace a snippet by its id.
     */
    internal fun replaceSnippet(snippet: Snippet?) {
        // Replaces the whole entry, so every field comes from the given snippet; a null snippet or
        // an unknown id changes nothing.
        snippet?.let {
            val currentSnippetIndex = _snippetsListState.indexOfFirst { it.id == snippet.id }
            if (currentSnippetIndex != -1) {
                _snippetsListState[currentSnippetIndex] = snippet
            }
        }
    }

    /**
     * Update certain fields of a snippet by its id.
     */
    internal fun updateSnippetFields(snippet: Snippet?) {
        // Unlike replaceSnippet, this keeps the list entry's other fields and copies in only the
        // name, template, description and status.
        snippet?.let {
            val currentSnippetIndex = _snippetsListState.indexOfFirst { it.id == snippet.id }
            if (currentSnippetIndex != -1) {
                val currentSnippet = _snippetsListState[currentSnippetIndex]
                _snippetsListState[currentSnippetIndex] =
                    currentSnippet.copy(
                        name = snippet.name,
                        template = snippet.template,
                        description = snippet.description,
                        status = snippet.status
                    )
            }
        }
    }

    /**
     * Nothing happens without a selected id; the shared flag is sent as a boolean rather than as
     * an owner id.
     */
    private fun updateSnippet() {
        _currentSelectedSnippetId?.let { snippetId ->
            viewModelScope.launch(
                CoroutineExceptionHandler { _, throwable ->
                    Log.e(
                        "SnippetsViewModel",
                        "updateSnippet: CoroutineExceptionHandler",
                        throwable
                    )
                }
            ) {
                editSnippetUseCase.editSnippet(
                    snippetId,
                    snippetNameText.value,
                    snippetTemplateText.value,
                    sharedSnippet.value
                ).collect { uiResult ->
                    when (uiResult) {
                        is UiResult.Failure -> {
                            // On failure, the entry is replaced with the snippet the use case
                            // returns, before any error message is emitted.
                            replaceSnippet(uiResult.value)
                            uiResult.errorMessageStringId?.let {
                                emitErrorEvent(it)
                            }
                        }
                        is UiResult.Refreshing -> {
                            // During Refreshing only the edited fields are applied, and the full
                            // snippet from Success later replaces the entry.
                            updateSnippetFields(uiResult.value)
                        }
                        is UiResult.Success -> {
                            replaceSnippet(uiResult.value)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Uses the selected id, so a snippet must be chosen with setSelectedSnippet first.
     */
    fun deleteSnippet() {
        _currentSelectedSnippetId?.let { snippetId ->
            viewModelScope.launch(
                CoroutineExceptionHandler { _, throwable ->
                    Log.e(
                        "SnippetsViewModel",
                        "deleteSnippet: CoroutineExceptionHandler",
                        throwable
                    )
                }
            ) {
                deleteSnippetUseCase(snippetId).collect { uiResult ->
                    when (uiResult) {
                        is UiResult.Failure -> {
                            // Here the result carries only a snippet id, and the entry stays in
                            // the list marked as failed to delete.
                            updateSnippetStatus(uiResult.value, MemberChangeType.DELETING_FAILED)
                            uiResult.errorMessageStringId?.let {
                                emitErrorEvent(it)
                            }
                        }
                        is UiResult.Refreshing -> {
                            // Resetting the form also clears the selected id, so the deleted
                            // snippet is no longer the target of saveSnippet.
                            resetForm()
                            updateSnippetStatus(uiResult.value, MemberChangeType.DELETING_IN_PROGRESS)
                        }
                        is UiResult.Success -> {
                            // Only Success removes the entry; before that it stays visible with an
                            // in-progress status.
                            removeSnippetById(uiResult.value!!)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Copies the entry with only its status changed; a null id or an id not in the list changes
     * nothing.
     */
    private fun updateSnippetStatus(
        snippetId: Int?,
        memberChangeType: MemberChangeType
    ) {
        snippetId?.let {
            val currentSnippetIndex = _snippetsListState.indexOfFirst { it.id == snippetId }
            if (currentSnippetIndex != -1) {
                _snippetsListState[currentSnippetIndex] =
                    _snippetsListState[currentSnippetIndex].copy(status = memberChangeType)
            }
        }
    }

    private fun removeSnippetById(snippetId: Int) {
        // removeIf drops every entry with this id, not only the first.
        _snippetsListState.removeIf { snippet -> snippet.id == snippetId }
    }


    /** The pieces the snippets loader (GetSnippetsCoroutine) fills. */
    internal fun getGetSnippetsUseCase() = getSnippetsUseCase

    /**
     * Internal accessors let the loader named above reach the use cases, repository and state held
     * by this ViewModel.
     */
    internal fun getEditSnippetUseCase() = editSnippetUseCase

    internal fun getUserRepository() = userRepository

    /**
     * This value lasts only until the observeCurrentUser collector started in init emits again.
     */
    internal fun setCurrentUser(user: User?) {
        _currentUser = user
    }

    internal fun getUiState() = _uiState

    internal fun getSnippetsListState() = _snippetsListState
}
