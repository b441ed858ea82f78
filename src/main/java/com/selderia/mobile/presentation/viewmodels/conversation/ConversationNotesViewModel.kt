/*
 * Holds the state behind a contact notes screen as Compose snapshot state: the note being added or
 * edited, a loading flag, the notes list and a MentionManager that tracks the inline text and its
 * mentions. On creation it starts collecting the users list use case and hands each result to a
 * NotesListUpdateHandler built around this view model. startEditing loads a note's fields and
 * contents into that state, clearEditing resets them, and the getters hand the live state objects
 * and a read-only event flow to the UI.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.data.repositories.NotesRepository
import com.selderia.mobile.domain.usecases.mention.UsersListUseCase
import com.selderia.mobile.presentation.viewmodels.base.BaseEventViewModel
import com.selderia.mobile.presentation.viewmodels.contacts.ContactsUiState
import com.selderia.mobile.utils.MentionManager
import io.sentry.Sentry
import io.sentry.SentryEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.ixletia.IxleTiaContentItem
import app.contact.ContactNote
import app.analytics.AnalyticsScreen
import com.selderia.mobile.domain.usecases.analytics.PostEnterViewEventUseCase
import com.selderia.mobile.domain.usecases.analytics.PostLeaveViewEventUseCase

class ConversationNotesViewModel(
    internal val notesRepository: NotesRepository,
    iPostEnterViewEventUseCase: PostEnterViewEventUseCase,
    iPostLeaveEventUseCase: PostLeaveViewEventUseCase,
    private val getUsersListUseCase: UsersListUseCase,
) : BaseEventViewModel(
        iPostEnterViewEventUseCase,
        iPostLeaveEventUseCase,
        AnalyticsScreen.CONTACT_NOTES,
    ) {
    /**
     * Created with no replay, so an event emitted while nothing collects the flow is dropped.
     */
    internal val eventChannel = MutableSharedFlow<ContactsUiState>()
    private val _noteTextErrorState = mutableStateOf<Int?>(null)
    private val _notesState = SnapshotStateList<ContactNote>()

    // --- State for editing ---
    val addOrEditId = mutableStateOf("-1")
    /**
     * Holds -1 when there is no note type id, the same value startEditing stores for a null
     * typeId.
     */
    val addOrEditNoteId = mutableStateOf(-1)
    val addOrEditType = mutableStateOf<String?>("]")
    internal val isLoading = mutableStateOf(false)
    internal val mentionSystem = MentionManager()

    init {
        // Loads the users that can be mentioned in notes
        viewModelScope.launch(
            CoroutineExceptionHandler { _, exception ->
                Sentry.captureEvent(SentryEvent(exception))
                Log.e("ConversationNotesViewModel", "getUsersList: ", exception)
            },
        ) {
            // Runs for the lifetime of viewModelScope; an error result is handled by the empty
            // lambda, while a thrown exception reaches the handler above.
            getUsersListUseCase.invoke().collect { result ->
                result.handle(NotesListUpdateHandler(this@ConversationNotesViewModel), {})
            }
        }
    }

    fun handleTextChange(textValue: TextFieldValue) {
        // The selection start is passed as the cursor position for mention matching.
        mentionSystem.onInlineTextChanged(textValue, textValue.selection.start)
    }

    /**
     * Sets the state for adding or editing a note.
     *
     * @param id The ID of the note -1 if its new
     * @param typeId The numeric note identifier, stored as -1 when null
     * @param contents The note contents
     * @param noteTypeName The type name for the note
     */
    fun startEditing(
        id: String,
        typeId: Int?,
        contents: List<IxleTiaContentItem>?,
        noteTypeName: String?,
    ) {
        addOrEditId.value = id
        // A null typeId is stored as -1, e.g. startEditing("7", null, null, null) leaves
        // addOrEditNoteId at -1.
        addOrEditNoteId.value = typeId ?: -1
        // Clearing first keeps mentions from the previous note out of the new contents.
        mentionSystem.clear()
        mentionSystem.setContents(contents ?: listOf())
        addOrEditType.value = noteTypeName
    }

    fun clearEditing() {
        // Restores the same "-1" and -1 values the fields start with.
        addOrEditId.value = "-1"
        addOrEditNoteId.value = -1
        mentionSystem.clear()
        addOrEditType.value = ""
    }

    fun getMentionState() = mentionSystem.ixleTiaTextState

    fun getMentionSystem() = mentionSystem

    fun getEventsFlow() = eventChannel.asSharedFlow()

    /**
     * Returns the same list instance as notesState, so changes made to the list show up in the UI.
     */
    fun getNotesState() = _notesState

    fun getIsLoading() = isLoading

    /** The notes shown (filled by getNotesCoroutine). */
    internal val notesState: SnapshotStateList<ContactNote>
        get() = _notesState
}
