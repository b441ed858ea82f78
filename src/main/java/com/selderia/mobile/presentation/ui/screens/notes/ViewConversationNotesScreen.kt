/*
 * Notes screen for one conversation. It reads id and type from the current back stack entry, loads
 * the matching notes into the view model, and lists them under a top bar with back and add
 * buttons. While the view model reports loading, a centred spinner takes the list's place. View
 * model note events show up as snackbars through NoteEventCollector on the shared scaffold state.
 */
package com.selderia.mobile.presentation.ui.screens.notes

import android.annotation.SuppressLint
import android.util.Log
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.composables.fundamental.disposableeffects.ViewModelDisposableEffect
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationNotesViewModel

/**
 * The Scaffold content lambda ignores its padding argument, and this suppression stops lint from
 * flagging that.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ViewConversationNotesScreen(
    navHostController: NavHostController,
    model: ConversationNotesViewModel = viewModel()
) {
    val listState = rememberLazyListState()
    val scaffoldState = rememberScaffoldState()
    // Both values come from the entry that is current at composition and are null if the route
    // gave none. type goes to loadNotes unchanged, while the add button turns a null type into
    // "channels".
    val id = navHostController.currentBackStackEntry?.arguments?.getString("id")
    val type = navHostController.currentBackStackEntry?.arguments?.getString("type")

    // A constant key starts this collection once when the screen enters composition. It keeps
    // running until the screen leaves and the coroutine is cancelled.
    LaunchedEffect(key1 = true) {
        model.noteEvents.collect(NoteEventCollector(scaffoldState))
    }

    // Keyed on id, so a new id clears the previous conversation's notes before loading; with a
    // null id the list stays empty.
    LaunchedEffect(id) {
        Log.d("ViewConversationNotesScreen", "$id type: $type")
        model.notes.clear()
        if (id != null) {
            model.loadNotes(id, type)
        }
    }

    ViewModelDisposableEffect(Unit, model)

    Scaffold(
        modifier = Modifier.imePadding(),
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = { Text(text = "Notes") },
                navigationIcon = { NavigateBackIconContent(navHostController) },
                actions = { TopAppBarContent(navHostController, model, id, type) },
                backgroundColor = MaterialTheme.colors.background,
            )
        },
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            if (model.isLoading.value) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .wrapContentSize(Alignment.Center)
                ) {
                    CircularProgressIndicator()
                }
            } else {
                // NoteListContent builds the rows from the same controller, view model, id and
                // type.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    state = listState,
                    contentPadding = PaddingValues(top = 16.dp),
                    content = NoteListContent(navHostController, model, id, type),
                )
            }
        }
    }
}
