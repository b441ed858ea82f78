/*
 * Draws the screen for writing a note, used both to add a new note and to edit an existing one,
 * depending on whether the view model's addOrEditNoteId is -1. The text lives in the view model's
 * ixleTiaTextState and every edit goes through updateIxleTiaText. A submissionError flag is shared
 * with the top bar: its submit action sets the flag when the text is empty, and the next edit
 * clears it. The view model's mentionSystem feeds the suggestion dropdown, and a collector on
 * eventsFlow reacts to the results the view model emits.
 */
package com.selderia.mobile.presentation.ui.screens.notes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.viewmodels.contacts.ContactsUiState
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationNotesViewModel
import com.selderia.mobile.presentation.ui.screens.notes.OutlinedTextField
import android.util.Log

/**
 * The view model holds all note state, so this function keeps only the scaffold state and the
 * local error flag, and passes the NavHostController on so that both event handling and the top
 * bar can leave the screen.
 */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun AddOrEditNoteScreen(
    navHostController: NavHostController,
    conversationNotesViewModel: ConversationNotesViewModel
) {
    val scaffoldState = rememberScaffoldState()
    // Its showSuggestions and suggestions values decide whether the dropdown below opens and what
    // it lists.
    val mentionSystem = conversationNotesViewModel.mentionSystem

    // Keyed on the constant true, so collection starts once when the screen enters composition and
    // is cancelled when it leaves; recomposition does not restart it.
    LaunchedEffect(true) {
        conversationNotesViewModel.eventsFlow.collect {
            when (it) {
                // A Loading event closes the screen by popping the back stack.
                ContactsUiState.Loading -> {
                    navHostController.popBackStack()
                }

                // showSnackbar suspends until the snackbar is dismissed, so any later events wait
                // in the collector until then.
                ContactsUiState.Success -> {
                    scaffoldState.snackbarHostState.showSnackbar("Couldn't add note")
                }
            }
        }
    }
    // remember keeps the flag across recompositions, and the same MutableState object is handed to
    // the top bar so that writes there show up in the field's error text here.
    val submissionError = remember { mutableStateOf(false) }
    // The inset modifiers keep the top bar clear of the status bar, the navigation bar and the
    // on-screen keyboard.
    Scaffold(
        modifier = Modifier.statusBarsPadding().navigationBarsPadding().imePadding(),
        scaffoldState = scaffoldState,
        topBar = { NotesTopBarContent(navHostController, conversationNotesViewModel, submissionError) }
    ) {
    }

    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier.height(72.dp).padding(8.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                }
            }
        }

        Box(modifier = Modifier.fillMaxSize().padding(24.dp)) {
            // When adding (id -1) the third argument is a fixed string resource, and when editing
            // it is the current note text; the error-text argument stays empty unless
            // submissionError is set.
            OutlinedTextField(
                Modifier.heightIn(min = 120.dp).padding(top = 16.dp),
                stringResource(2131886654),
                if (conversationNotesViewModel.addOrEditNoteId.value == -1) stringResource(2131886928)
                else conversationNotesViewModel.ixleTiaTextState.value.text,
                conversationNotesViewModel.ixleTiaTextState.value,
                { newValue ->
                    conversationNotesViewModel.updateIxleTiaText(newValue)
                    // Clearing the flag here hides the error text as soon as the user types after
                    // an empty submit.
                    submissionError.value = false
                },
                if (submissionError.value) stringResource(2131886656) else "",
                KeyboardOptions(keyboardType = KeyboardType.Text),
                false,
                maxLines = 3
            )

            // Mention suggestions shown while typing a mention
            DropdownMenu(
                expanded = mentionSystem.showSuggestions.value && mentionSystem.suggestions.value.isNotEmpty(),
                onDismissRequest = MentionDismissAction(),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.surface)
                    .padding(horizontal = 20.dp)
                    .heightIn(max = 300.dp),
                properties = PopupProperties()
            ) {
                mentionSystem.suggestions.value.forEachIndexed { _, suggestion ->
                    Log.d("IxleTiaInputFooter", "IxleTiaInputFooter: $suggestion")
                    // Each suggestion becomes one menu item labelled with its fullName, and
                    // tapping it hands that suggestion back to mentionSystem.selectSuggestion.
                    DropdownMenuItem(onClick = { mentionSystem.selectSuggestion(suggestion) }) {
                        Text(text = suggestion.fullName)
                    }
                }
            }

            // The spinner is the last child of the Box, so it is drawn centered on top of the
            // field while the view model reports loading.
            if (conversationNotesViewModel.isLoading.value) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}
