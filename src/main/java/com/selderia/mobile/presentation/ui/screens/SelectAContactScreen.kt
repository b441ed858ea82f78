/*
 * Shows a searchable contact list from which the user picks a contact for a channel, with
 * pull-to-refresh and a tappable letter index beside the list. The channel value, type and name
 * come from the current back-stack entry's arguments and go to the list rows together with the
 * select view model. That view model answers through an event flow, which this screen collects
 * once. On ChannelAdded the screen pops itself, first handing results to the previous entry when
 * that entry flagged the call as from a conversation; on Error it shows a snackbar. The contacts
 * view model supplies the search query and the list state, which picks list, spinner or retry
 * button.
 */
package com.selderia.mobile.presentation.ui.screens

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.selderia.mobile.presentation.ui.composables.items.TextActionButton
import com.selderia.mobile.presentation.ui.theme.AppColors
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.UiState
import com.selderia.mobile.presentation.viewmodels.contacts.ContactEvent
import com.selderia.mobile.presentation.viewmodels.contacts.ContactsViewModel
import com.selderia.mobile.presentation.viewmodels.contacts.SelectAContactViewModel
import kotlinx.coroutines.launch

/**
 * Both view models default to Hilt-provided instances, so only the navigation controller has to be
 * passed in.
 */
@Composable
fun SelectAContactScreen(
    contactsViewModel: ContactsViewModel = hiltViewModel(),
    navHostController: NavHostController,
    selectAContactViewModel: SelectAContactViewModel = hiltViewModel()
) {
    // The view model's searchQuery object is remembered as is, so the text field reads whatever
    // value that object holds.
    val searchQueryState = remember { contactsViewModel.searchQuery }
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    // Maps a first letter to the list index of its header; it is remembered so it survives
    // recomposition, and it is shared between the list layout and the letter index.
    val headerPositionMap = remember { mutableMapOf<Char, Int>() }
    val currentBackStackEntry = navHostController.currentBackStackEntry
    // If the entry has no arguments, these three values are null and are handed down to the rows
    // as null.
    val channelValue = currentBackStackEntry?.arguments?.getString("channel_value")
    val channelType = currentBackStackEntry?.arguments?.getString("channel_type")
    val channelName = currentBackStackEntry?.arguments?.getString("channel_name")
    // Null, when there is no previous entry or the key was never set, is treated like false at the
    // check below.
    val isFromConversation = navHostController.previousBackStackEntry?.savedStateHandle?.get<Boolean>("from conversation")
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // This one snapshot decides below which of list, spinner or retry button is drawn.
    val contactsUiState = contactsViewModel.uiStateFlow.value

    // Keyed on Unit, so recomposition does not restart the collection; it is cancelled only when
    // the screen leaves composition.
    LaunchedEffect(Unit) {
        selectAContactViewModel.eventFlow.collect { event ->
            when (event) {
                is ContactEvent.ChannelAdded -> {
                    // The flag is a nullable Boolean, so comparing with true is what lets null
                    // fall through to a plain pop.
                    if (isFromConversation == true) {
                        // The results are written into the previous entry's saved state before
                        // popping, so the screen underneath can read type, id and refresh_channels
                        // when it resumes.
                        navHostController.previousBackStackEntry?.savedStateHandle?.set("type", "contacts")
                        navHostController.previousBackStackEntry?.savedStateHandle?.set("id", event.contactId)
                        navHostController.previousBackStackEntry?.savedStateHandle?.set("refresh_channels", true)
                    }
                    // The pop runs on every ChannelAdded event, whether or not results were handed
                    // to the previous entry.
                    navHostController.popBackStack()
                }
                is ContactEvent.Error -> {
                    // showSnackbar suspends until the snackbar is dismissed, and the collect block
                    // runs one event at a time, so later events wait until then.
                    scaffoldState.snackbarHostState.showSnackbar(event.message)

                }
            }
        }
    }

    // The insets padding keeps the bar and search field clear of the status bar, the navigation
    // bar and the on-screen keyboard.
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding(),
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = { Text(text = "Select a contact") },
                modifier = Modifier.padding(dimensionResource(id = 2131165642)),
                navigationIcon = {
                    IconButton(onClick = { navHostController.popBackStack() }) {
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                backgroundColor = MaterialTheme.colors.background,
                elevation = 0.dp
            )
        }
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top
            ) {
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dimensionResource(id = 2131165641)),
                    color = Color.White
                ) {
                    // The field never writes its own state: each keystroke goes to onSearch, and
                    // the field shows only what the query state then holds.
                    TextField(
                        value = searchQueryState.value,
                        onValueChange = { contactsViewModel.onSearch(it) },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                // Set during composition by each branch and read only by the refresh state; in the
                // Success branch, the one that shows SwipeRefresh, it is false, so the refresh
                // indicator stays hidden there.
                var isLoading by remember { mutableStateOf(false) }
                // Any UiResult other than these three falls to the empty branch and leaves only
                // the search field on screen.
                when (contactsUiState) {
                    is UiResult.Success -> {
                        isLoading = false
                        Row(modifier = Modifier.fillMaxSize()) {
                            // weight(1f) gives the list all of the row's width that the letter
                            // column does not take.
                            SwipeRefresh(
                                state = rememberSwipeRefreshState(isRefreshing = isLoading),
                                onRefresh = { contactsViewModel.refreshContactsAction() },
                                modifier = Modifier.weight(1f)
                            ) {
                                // The contact rows (the support contact left out; a blocked contact only says so).
                                ContactListLayout(listState, UiState.Success(contactsUiState.data.orEmpty()), headerPositionMap, selectAContactViewModel, channelType, channelName, channelValue, coroutineScope, scaffoldState, context)
                            }
                            // Letter index that scrolls the list to the matching header
                            Column(
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .fillMaxHeight()
                                    .padding(horizontal = 10.dp),
                                verticalArrangement = Arrangement.SpaceEvenly,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                val alphabet = ('A'..'Z').toMutableList()
                                alphabet.add('Z')
                                // SpaceEvenly spreads the letters over the full height of the
                                // column, and each letter becomes its own tap target.
                                alphabet.forEach { letter ->
                                    Text(
                                        text = letter.toString(),
                                        modifier = Modifier.clickable {
                                            // scrollToItem is a suspend call, so it runs in the
                                            // screen's remembered scope and jumps straight to the
                                            // item without animation.
                                            coroutineScope.launch {
                                                // A letter with no entry in the map scrolls nowhere;
                                                // for example, tapping Q when no header for Q was
                                                // recorded does nothing.
                                                headerPositionMap[letter]?.let { listState.scrollToItem(it) }
                                            }
                                        },
                                        style = MaterialTheme.typography.caption.copy(color = AppColors.textLightGray)
                                    )
                                }
                            }
                        }

                    }

                    is UiResult.Idle -> {
                        // While the state is Idle, a centred spinner takes the place of the list.
                        isLoading = true
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    }

                    is UiResult.Failure -> {
                        isLoading = false
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            // The retry button calls the same refresh action as pull-to-refresh.
                            TextActionButton(
                                onClick = { contactsViewModel.refreshContactsAction() }
                            )
                        }

                    }

                    else -> {}
                }
            }
        }
    }
}
