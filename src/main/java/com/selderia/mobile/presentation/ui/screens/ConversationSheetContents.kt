/*
 * Draws the bodies of the conversation screen's bottom sheets: the call summary with its copy
 * action, the snippet picker, the new-snippet form and a scheduled message's details. Summary and
 * scheduled-message data come from the ConversationBottomSheet variant being shown. Actions go
 * through ConversationViewModel, whose hideBottomSheet closes the sheet and whose setTextInput
 * fills the composer. Snippet form state, loading and saving belong to SnippetsViewModel, so the
 * form keeps its typed values wherever that view model lives.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.TrackSnippetUsed
import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel
import com.selderia.mobile.presentation.ui.screens.settings.snippets.loadSnippets
import com.selderia.mobile.utils.copyToClipboard
import com.selderia.mobile.utils.formatDate
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

// The contents of the conversation screen's summary, snippet and scheduled-message sheets.

/** The summary sheet's action: copy the summary. */
@Composable
internal fun RowScope.SummaryActions(sheet: ConversationBottomSheet.Summary, conversationViewModel: ConversationViewModel) {
    // The context is read here, during composition, because LocalContext.current can't be read
    // inside the non-composable onClick lambda.
    val context = LocalContext.current
    // A missing summary copies an empty string. The sheet closes right after the copy.
    IconButton(onClick = {
        (sheet.interaction.summarization ?: "").copyToClipboard(context)
        conversationViewModel.hideBottomSheet()
    }) {
        Icon(imageVector = Icons.Default.ContentCopy, contentDescription = null)
    }
}

/** The call's summary text. */
@Composable
internal fun SummaryContent(sheet: ConversationBottomSheet.Summary) {
    // A null summary shows as empty text rather than hiding the row.
    Text(
        text = sheet.interaction.summarization ?: "",
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        style = MaterialTheme.typography.body1,
    )
}

/** The tenant's snippets; picking one puts its text into the composer. */
@Composable
internal fun SnippetsList(snippetsViewModel: SnippetsViewModel, conversationViewModel: ConversationViewModel) {
    // Read anew each time the sheet opens: snippets saved meanwhile on the snippets screen show too.
    androidx.compose.runtime.LaunchedEffect(Unit) { snippetsViewModel.loadSnippets() }
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        // The rows are keyed by position, one per entry of snippetsListState.
        items(snippetsViewModel.snippetsListState) { snippet ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The order is: fill the composer, close the sheet, then record the use.
                        // The text is already in place before the sheet leaves.
                        conversationViewModel.setTextInput(snippet.template)
                        conversationViewModel.hideBottomSheet()
                        // Tracking runs in the view model's scope, not a composition scope,
                        // because hiding the sheet removes this composable and would cancel a job
                        // tied to it. A failure in tracking is only printed.
                        conversationViewModel.viewModelScope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
                            conversationViewModel.TrackSnippetUsed(snippet)
                        }
                    }
                    .padding(vertical = 10.dp),
            ) {
                Text(text = snippet.name, style = MaterialTheme.typography.subtitle1)
                // Long templates are cut to two lines here; picking a row still inserts the full
                // template.
                Text(text = snippet.template, style = MaterialTheme.typography.body2, maxLines = 2)
            }
        }
    }
}

/** The form of a new snippet (name, text, shared with the team); saving closes the sheet. */
@Composable
internal fun AddSnippetContent(
    snippetsViewModel: SnippetsViewModel,
    focusManager: FocusManager,
    conversationViewModel: ConversationViewModel,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Both fields read and write the view model's state directly. Their error outlines follow
        // the view model's error flags, not checks made here.
        OutlinedTextField(
            value = snippetsViewModel.snippetNameText.value,
            onValueChange = snippetsViewModel::setSnippetNameText,
            isError = snippetsViewModel.snippetNameTextError.value,
            label = { Text("Name") },
            modifier = Modifier.fillMaxWidth(),
        )
        OutlinedTextField(
            value = snippetsViewModel.snippetTemplateText.value,
            onValueChange = snippetsViewModel::setSnippetTemplateText,
            isError = snippetsViewModel.snippetTemplateTextError.value,
            label = { Text("Text") },
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        )
        androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            // The box marks the new snippet as shared with the team.
            Checkbox(checked = snippetsViewModel.sharedSnippet.value, onCheckedChange = snippetsViewModel::setSharedSnippet)
            Text("Shared")
        }
        // Tapping Save does nothing when isFormValid returns false. Nothing is saved and the sheet
        // stays open.
        Button(
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            onClick = {
                if (snippetsViewModel.isFormValid()) {
                    // Clearing focus first dismisses the keyboard before the sheet goes away.
                    focusManager.clearFocus()
                    snippetsViewModel.saveSnippet()
                    // The sheet is hidden directly after saveSnippet is called; this handler waits
                    // for nothing else.
                    conversationViewModel.hideBottomSheet()
                }
            },
        ) { Text("Save") }
    }
}

/** One scheduled message: to whom, when, and its content. */
@Composable
internal fun ScheduledMessageContent(conversationViewModel: ConversationViewModel, sheet: ConversationBottomSheet.ScheduledMessage) {
    val message = sheet.scheduledMessage
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        // The recipient is the row's heading.
        Text(text = message.sendTo, style = MaterialTheme.typography.subtitle1)
        // The pattern gives the abbreviated weekday, abbreviated month, two-digit day and year,
        // the literal word "at", then a 12-hour time with an AM/PM marker.
        Text(text = formatDate(message.sendAt, "EEE, MMM dd yyyy 'at' h:mm a"), style = MaterialTheme.typography.caption)
        Text(text = message.messageData, style = MaterialTheme.typography.body1, modifier = Modifier.padding(top = 8.dp))
    }
}
