/*
 * Gives the snippets screen the names it calls and forwards them to SnippetsViewModel members and
 * shared composables. The getters return uiState and snippetsListState under these names, typed as
 * MutableState and SnapshotStateList, so callers get writable handles rather than read-only views.
 * loadSnippets starts the reload in viewModelScope, and the form wrapper runs the save and then
 * onDone. Composable wrappers with the same name as their target rely on named arguments that only
 * the target accepts.
 */
package com.selderia.mobile.presentation.ui.screens.settings.snippets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.DpSize
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.presentation.ui.composables.dialog.showConfirmDialog
import com.selderia.mobile.presentation.ui.composables.fundamental.bottomsheet.ModalBottomSheet
import com.selderia.mobile.presentation.ui.composables.items.TextActionButton
import com.selderia.mobile.presentation.ui.composables.snippets.SaveSnippetForm
import com.selderia.mobile.presentation.ui.screens.CardList
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.snippets.GetSnippetsCoroutine
import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewEvent
import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import models.Snippet

/*
 * The names the snippets screen calls, joined to the members and composables that hold them.
 */

internal fun SnippetsViewModel.getEventFlow(): SharedFlow<SnippetsViewEvent> = eventFlow

internal fun SnippetsViewModel.selectSnippet(snippet: Snippet) = setSelectedSnippet(snippet)

internal fun SnippetsViewModel.getUiState(): MutableState<UiResult<Any>> = uiState

/**
 * This is the list the screen renders. Because it is a SnapshotStateList, composables that read it
 * recompose when its items change.
 */
internal fun SnippetsViewModel.getSnippetsListState(): SnapshotStateList<Snippet> = snippetsListState

/** Reloads the snippet list (the retry action). */
internal fun SnippetsViewModel.loadSnippets() {
    // Inside launch, this is the CoroutineScope, so this@loadSnippets names the view model for
    // GetSnippetsCoroutine, whose instance is then invoked. The call returns at once, each press
    // launches its own load, and viewModelScope cancels the work when the view model is cleared.
    viewModelScope.launch { GetSnippetsCoroutine(this@loadSnippets)() }
}

/** Confirm dialog under the names message / onConfirm / onCancel. */
@Composable
internal fun showConfirmDialog(
    onDismiss: () -> Unit,
    title: String,
    message: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) = showConfirmDialog(
    onDismiss = onDismiss,
    title = title,
    phrase = message,
    positiveAction = onConfirm,
    negativeAction = onCancel,
)

/** Sheet frame for the snippet form; back closes it through onDismiss. */
@Composable
internal fun BottomSheet(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) = ModalBottomSheet(modifier = modifier, onBackPressed = onDismiss) {
    // content has a ColumnScope receiver, so Column supplies that scope and stacks the form's
    // children vertically.
    Column(content = content)
}

/** The add/edit snippet form; after a save, onDone runs (the caller hides the sheet). */
@Composable
internal fun SnippetEditForm(
    snippetsViewModel: SnippetsViewModel,
    onDone: () -> Unit,
) {
    // The name and template texts and the shared flag are read through .value during composition
    // and passed as plain values, while the two error fields are passed as they are. onDone runs
    // right after saveSnippet() returns, with no check of the save's outcome here. The focus
    // manager belongs to this composition.
    SaveSnippetForm(
        snippetNameText = snippetsViewModel.snippetNameText.value,
        snippetTemplateText = snippetsViewModel.snippetTemplateText.value,
        snippetNameTextError = snippetsViewModel.snippetNameTextError,
        snippetTemplateTextError = snippetsViewModel.snippetTemplateTextError,
        sharedSnippet = snippetsViewModel.sharedSnippet.value,
        onSnippetNameChange = snippetsViewModel::setSnippetNameText,
        onSnippetTemplateChange = snippetsViewModel::setSnippetTemplateText,
        onSharedSnippetChange = snippetsViewModel::setSharedSnippet,
        onSaveSnippetClicked = {
            snippetsViewModel.saveSnippet()
            onDone()
        },
        checkValidInput = snippetsViewModel::isFormValid,
        focusManager = LocalFocusManager.current,
    )
}

/** One snippet card. */
@Composable
internal fun SnippetItemContent(
    snippet: Snippet,
    onSnippetClicked: (Snippet) -> Unit,
    onEditSnippetClick: (Snippet) -> Unit,
    onDeleteSnippetClick: (Snippet) -> Unit,
) = com.selderia.mobile.presentation.ui.composables.snippets.SnippetCard(
    snippet = snippet,
    onClick = onSnippetClicked,
    onEditClicked = onEditSnippetClick,
    onDeleteClicked = onDeleteSnippetClick,
)

/** Placeholder cards shown while the list loads. */
@Composable
internal fun LoadingPlaceholderList(
    itemSize: DpSize,
    verticalArrangement: Arrangement.Vertical,
) = CardList(cardSize = itemSize, listVerticalArrangement = verticalArrangement)

/** Retry row under the name onAction. */
@Composable
internal fun TextActionButton(
    modifier: Modifier = Modifier,
    onAction: () -> Unit,
) = TextActionButton(modifier = modifier, onClick = onAction)
