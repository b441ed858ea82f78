/*
 * Adapts ConversationNotesViewModel, ContactNote, MentionManager and the shared composables to the
 * names the notes screens call. Most members only forward. The read-only ones return the view
 * model's own state or flow. The action ones start the view model's suspend calls in
 * viewModelScope, so that work is tied to the view model's lifetime and not to a composition. When
 * a route gives no type, the id and type helpers fall back to "channels" before any call, so the
 * view model always gets a non-null type.
 */
package com.selderia.mobile.presentation.ui.screens.notes

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.contact.ContactNote
import com.selderia.mobile.presentation.viewmodels.conversation.AddNote
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationNotesViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.DeleteNotes
import com.selderia.mobile.presentation.viewmodels.conversation.EditNote
import com.selderia.mobile.presentation.viewmodels.conversation.getNotesCoroutine
import com.selderia.mobile.utils.MentionManager
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

// The names the notes screens call, joined to what the shared composables declare.

/** A mention suggestion's avatar (initials or picture) at a whole-dp size. */
@Composable
fun Avatar(givenName: String?, lastName: String?, imageUrl: String?, size: Int) =
    com.selderia.mobile.presentation.ui.composables.Avatar(
        firstName = givenName ?: "",
        lastName = lastName ?: "",
        imageUrl = imageUrl,
        size = size.toFloat(),
    )

// ---- ConversationNotesViewModel under the names the notes screens call ----

/** The notes list events the notes screen shows as snackbars. */
sealed class UiEvent {
    // Each object stands for one snackbar case; the noteEvents mapping below decides which view
    // model event becomes which case.
    object NoteAdded : UiEvent()
    object NoteAddFailed : UiEvent()
    object NoteDeleted : UiEvent()
}

/**
 * The view model's events read as note events: AddNote/EditNote send Loading on success and
 * Success on failure; DeleteNotes sends Dismissed on success.
 */
val com.selderia.mobile.presentation.viewmodels.conversation.ConversationNotesViewModel.noteEvents:
    kotlinx.coroutines.flow.Flow<UiEvent>
    get() = getEventsFlow().mapNotNull {
        // mapNotNull drops every value that the when turns into null, so collectors of noteEvents
        // see only these three cases and never any other value from getEventsFlow.
        when (it) {
            com.selderia.mobile.presentation.viewmodels.contacts.ContactsUiState.Loading -> UiEvent.NoteAdded
            com.selderia.mobile.presentation.viewmodels.contacts.ContactsUiState.Success -> UiEvent.NoteAddFailed
            com.selderia.mobile.presentation.viewmodels.contacts.ContactsUiState.Dismissed -> UiEvent.NoteDeleted
            else -> null
        }
    }

/** The add/edit outcome events (Loading: saved, Success: failed), read without exhaustive matching. */
val ConversationNotesViewModel.eventsFlow: kotlinx.coroutines.flow.Flow<Any> get() = getEventsFlow()

/**
 * Returns the same getNotesState() as notesState below, so both names read one state.
 */
val ConversationNotesViewModel.notes get() = getNotesState()

val ConversationNotesViewModel.notesState get() = getNotesState()

/**
 * The mention state under the name ixleTiaTextState, used as the view model names it.
 */
val ConversationNotesViewModel.ixleTiaTextState get() = getMentionState()

/** Loads the notes of a contact ("contacts") or of a channel (any other type). */
fun ConversationNotesViewModel.loadNotes(id: String, type: String?) {
    // Inside launch, this is the coroutine scope, so the view model is passed as this@loadNotes.
    // For example, loadNotes("42", null) runs getNotesCoroutine(model, "channels", "42").
    viewModelScope.launch { getNotesCoroutine(this@loadNotes, type ?: "channels", id) }
}

fun ConversationNotesViewModel.deleteNote(id: String, noteId: Int, type: String?) {
    // Uses the same "channels" fallback as loadNotes, so a delete and a load from one route reach
    // the same list.
    viewModelScope.launch { DeleteNotes(type ?: "channels", id, noteId) }
}

fun ConversationNotesViewModel.addNote() {
    // AddNote takes no arguments, so what it sends can only come from state the view model already
    // holds, such as what setNoteDetails and updateIxleTiaText passed in.
    viewModelScope.launch { AddNote() }
}

fun ConversationNotesViewModel.editNote() {
    // Like addNote, EditNote takes no arguments and works on the editing state already set in the
    // view model.
    viewModelScope.launch { EditNote() }
}

/**
 * Clears the editing state through clearEditing.
 */
fun ConversationNotesViewModel.resetNote() = clearEditing()

/**
 * Forwards to startEditing in the same order, with nulls passed through as given.
 */
fun ConversationNotesViewModel.setNoteDetails(
    id: String,
    noteId: Int?,
    contents: List<app.ixletia.IxleTiaContentItem>?,
    type: String?,
) = startEditing(id, noteId, contents, type)

/**
 * Takes the full TextFieldValue (text plus selection), so the view model gets the cursor position
 * along with the text.
 */
fun ConversationNotesViewModel.updateIxleTiaText(value: TextFieldValue) = handleTextChange(value)

val ContactNote.contents: List<app.ixletia.IxleTiaContentItem> get() = content

// MentionManager under the names the note editor uses.
val MentionManager.showSuggestions get() = showListOfUsers
val MentionManager.suggestions get() = matchedUsersList
/**
 * The mention text is the given name, a space and the last name; for example, "Ana" and "Ruiz"
 * give "Ana Ruiz", sent with the user's id.
 */
fun MentionManager.selectSuggestion(user: app.ixletia.IxleTiaUserDto) = selectUser(user.givenName + " " + user.lastName, user.userId)

/** The notes list rows, with the route's id and type (a missing type means a channel). */
fun NoteListContent(
    navHostController: androidx.navigation.NavHostController,
    model: ConversationNotesViewModel,
    id: String?,
    type: String?,
): androidx.compose.foundation.lazy.LazyListScope.() -> Unit =
    ConversationNotesListContent(navHostController, model, id ?: "", type ?: "channels")

/**
 * A note row as the notes list names it: click deletes, long click opens it in the editor (onClose
 * navigates there).
 */
@Composable
fun NoteItem(
    modifier: androidx.compose.ui.Modifier,
    content: List<app.ixletia.IxleTiaContentItem>,
    title: String,
    subtitle: String?,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onClose: () -> Unit,
) = com.selderia.mobile.presentation.ui.composables.items.NoteItem(
    modifier = modifier,
    noteContent = content,
    creator = title,
    recentTime = subtitle ?: "",
    deleteClick = onClick,
    addOrEdit = onLongClick,
    editRoute = onClose,
)

/** An outlined text field on a TextFieldValue (keeps the cursor), with an error line under it. */
@Composable
fun OutlinedTextField(
    modifier: androidx.compose.ui.Modifier,
    label: String?,
    placeholder: String?,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    error: String?,
    keyboardOptions: androidx.compose.foundation.text.KeyboardOptions,
    readOnly: Boolean,
    maxLines: Int = Int.MAX_VALUE,
) {
    // The Column holds the field and its error line, so the caller's modifier sizes both, while
    // the field itself fills the Column's width.
    androidx.compose.foundation.layout.Column(modifier = modifier) {
        // The label and placeholder slots get a lambda only when their text is non-null, so a null
        // leaves the slot empty instead of showing a blank Text.
        androidx.compose.material.OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            readOnly = readOnly,
            label = label?.let { { androidx.compose.material.Text(it) } },
            placeholder = placeholder?.let { { androidx.compose.material.Text(it) } },
            isError = !error.isNullOrEmpty(),
            keyboardOptions = keyboardOptions,
            maxLines = maxLines,
        )
        // The same empty-or-null test drives isError above, so the red outline and this line
        // always appear together; an empty string counts as no error.
        if (!error.isNullOrEmpty()) {
            androidx.compose.material.Text(
                text = error,
                modifier = androidx.compose.ui.Modifier.padding(start = 16.dp, top = 4.dp),
                color = androidx.compose.material.MaterialTheme.colors.error,
                style = androidx.compose.material.MaterialTheme.typography.caption,
            )
        }
    }
}
