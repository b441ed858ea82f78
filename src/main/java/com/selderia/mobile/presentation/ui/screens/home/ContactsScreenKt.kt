/*
 * Renders the contacts screen: a search bar with a search-by filter, an alphabet-indexed contact
 * list with pull-to-refresh, a speed-dial button and two dialogs. ContactsScreen reads uiState
 * from ContactsViewModel and picks a list, a spinner or a retry button for each UiResult case.
 * ContactsList draws one header per initial and reports each header's item index through
 * setHeaderPosition. The screen stores those indexes in headerPositionMap so the A–Z column can
 * scroll to a header. activeDialogState alone decides which dialog is shown: the filter button
 * sets it, dialog callbacks reset it to NONE, and the same holder is passed to
 * ContactMenuCollector.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.ImportContacts
import androidx.compose.material.icons.filled.Label
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.FabButtonState
import com.selderia.mobile.presentation.ui.composables.SearchBar
import com.selderia.mobile.presentation.ui.composables.FabButtonState as SpeedDialState
import com.selderia.mobile.presentation.ui.screens.home.SpeedDialItem
import com.selderia.mobile.presentation.ui.composables.dialog.showConfirmDialog
import com.selderia.mobile.presentation.ui.composables.fundamental.disposableeffects.LifecycleDisposableEffect
import com.selderia.mobile.presentation.ui.composables.items.DoNotDisturbIndicator
import com.selderia.mobile.presentation.ui.composables.items.TextActionButton
import com.selderia.mobile.presentation.ui.navigation.Screen
import com.selderia.mobile.presentation.ui.screens.settings.NavigateToImportContactSettingsAction
import com.selderia.mobile.presentation.ui.theme.AppColors
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.contacts.ContactSearchBy
import com.selderia.mobile.presentation.viewmodels.contacts.ContactsViewModel
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel
import contact.dto.Contact
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

private const val TAG = "ContactsScreen"

/**
 * Modal chooser between searching contacts by name or by tags. The current choice comes in as
 * selectedContactSearchBy, and a pick is reported through setContactSearchBy. Every pick also
 * calls dismissDialog, so the dialog closes as soon as one option is chosen. Tapping outside calls
 * dismissDialog only and leaves the search mode unchanged.
 */
@Composable
fun ContactSearchByDialog(
    selectedContactSearchBy: ContactSearchBy,
    setContactSearchBy: (ContactSearchBy) -> Unit,
    dismissDialog: () -> Unit,
) {
    // onDismissRequest fires on a back press or an outside tap. It only hides the dialog and never
    // changes the mode.
    Dialog(
        onDismissRequest = { dismissDialog() }
    ) {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colors.surface, RoundedCornerShape(16.dp))
                .padding(16.dp)
        ) {
            Text(
                text = stringResource(R.string.title_contact_search_by),
                style = MaterialTheme.typography.h6
            )
            // The whole row is clickable, not just the radio button. Its handler and the button's
            // onClick do the same two steps, so either target gives the same result.
            Row(
                modifier = Modifier
                    .clickable {
                        // The new mode is set before the dialog is dismissed, so the caller
                        // already holds the new value when the dialog leaves composition.
                        setContactSearchBy(ContactSearchBy.CONTACT_NAME)
                        dismissDialog()
                    }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Marked selected by plain equality with the incoming mode. It only changes after
                // the caller passes a new value back in on the next composition.
                RadioButton(
                    selected = selectedContactSearchBy == ContactSearchBy.CONTACT_NAME,
                    onClick = {
                        setContactSearchBy(ContactSearchBy.CONTACT_NAME)
                        dismissDialog()
                    },
                    colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colors.secondary)
                )
                Text(
                    text = stringResource(R.string.contact_name),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.body1
                )
            }
            // Same layout and behaviour as the name row, for CONTACT_TAGS.
            Row(
                modifier = Modifier
                    .clickable {
                        setContactSearchBy(ContactSearchBy.CONTACT_TAGS)
                        dismissDialog()
                    }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Selected only when the incoming mode is CONTACT_TAGS. The two buttons therefore
                // never show as selected together.
                RadioButton(
                    selected = selectedContactSearchBy == ContactSearchBy.CONTACT_TAGS,
                    onClick = {
                        setContactSearchBy(ContactSearchBy.CONTACT_TAGS)
                        dismissDialog()
                    },
                    colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colors.secondary)
                )
                Text(
                    text = stringResource(R.string.contact_tags),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.body1
                )
            }
        }
    }
}

/**
 * Draws contacts grouped by initial inside a pull-to-refresh wrapper, with a fixed A–Z index
 * column on the right. For each group it reports the group's header position to the caller via
 * setHeaderPosition. A tap on an index letter hands that letter to scrollToInitial. The caller
 * owns listState and does the actual scrolling.
 */
@Composable
fun ContactsList(
    modifier: Modifier = Modifier.fillMaxSize(),
    contactsMap: Map<Char, List<Contact>>,
    swipeRefreshState: SwipeRefreshState,
    onRefresh: () -> Unit,
    listState: LazyListState,
    onContactClicked: (Contact) -> Unit,
    onContactLongPress: (Contact) -> Unit,
    scrollToInitial: (Char) -> Unit,
    setHeaderPosition: (Int, Char) -> Unit,
) {
    // The list takes weight(1f), so the index column keeps its own width and the list fills
    // whatever space is left.
    Row(modifier = modifier) {
        SwipeRefresh(
            state = swipeRefreshState,
            onRefresh = onRefresh,
            modifier = Modifier.weight(1f)
        ) {
            // Bottom padding comes from the IME insets, so the last rows can still scroll into
            // view above an open keyboard.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
                contentPadding = WindowInsets.ime.asPaddingValues()
            ) {
                // Each initial gets a header item followed by its contacts
                var headerIndex = 0
                // Headers follow the iteration order of contactsMap, so positions match whatever
                // order the map yields. Keys outside A–Z, if present, still get a header, but no
                // index button can reach them.
                contactsMap.forEach { (initial, contacts) ->
                    setHeaderPosition(headerIndex, initial)
                    // One header item per initial. It counts as one list position, which is why
                    // the running index adds 1 per group.
                    item {
                        Text(
                            text = initial.toString(),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 2.dp),
                            color = AppColors.textLightGray
                        )
                    }

                    // No key is supplied, so each contact row is tracked by its position in the
                    // list.
                    items(contacts) { contact ->
                        ContactItem(
                            contact = contact,
                            onClick = {
                                onContactClicked(contact)
                            },
                            onLongClick = {
                                onContactLongPress(contact)
                            }
                        )
                    }
                    // The next header sits after this header and all its contacts. For example, A
                    // with 3 contacts puts A at 0 and its contacts at 1–3; B with 2 contacts then
                    // starts at 0+3+1=4, with rows at 5–6, and the next header lands at 7.
                    headerIndex += contacts.size + 1
                }
            }
        }

        // Index buttons
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .fillMaxHeight()
                .padding(horizontal = 10.dp)
                .padding(bottom = 40.dp)
                .background(Color(0x0D000000), MaterialTheme.shapes.large),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ('A'..'Z').toList().forEach { initial ->
                Text(
                    text = initial.toString(),
                    modifier = Modifier
                        .weight(1f)
                        .aspectRatio(1f, matchHeightConstraintsFirst = true)
                        .alpha(1f)
                        .clickable {
                            // Always offers all 26 letters. Whether a letter scrolls anywhere
                            // depends on the caller finding a stored header position for it.
                            scrollToInitial(initial)
                        }
                        .padding(2.dp),
                    color = MaterialTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.overline.copy(color = AppColors.textLightGray)
                )
            }
        }
    }
}

/**
 * Hosts the contacts screen state and dispatches on uiState. isImeVisible needs
 * ExperimentalLayoutApi, which is why the opt-in is here. HomeViewModel supplies the user, the
 * bottom sheet and its events.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ContactsScreen(
    contactsViewModel: ContactsViewModel = hiltViewModel(),
    navHostController: NavHostController,
    homeViewModel: HomeViewModel
) {
    // The speed dial starts collapsed. The state is kept across recompositions via remember, not
    // rememberSaveable, so a configuration change resets it.
    val fabButtonState = remember { mutableStateOf(FabButtonState.COLLAPSED) }
    // Remembers the view model's searchQuery holder. Its value is read below to fill the search
    // bar.
    val searchQueryState = remember { contactsViewModel.searchQuery }
    // A plain map, not Compose state, so writing to it never triggers recomposition. ContactsList
    // fills it while building the list, and it is read only when an index letter is tapped.
    val headerPositionMap = remember { mutableMapOf<Char, Int>() }
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Read into a local val so the when below can smart-cast it to each UiResult subtype and reach
    // its data.
    val uiState = contactsViewModel.uiState.value
    // The user state may be null. The Do Not Disturb indicator is drawn only once a user is
    // present.
    val user = homeViewModel.userState.collectAsState()
    val context = LocalContext.current
    val swipeRefreshState = contactsViewModel.swipeRefreshState

    // Typed as nullable, which is why the when below needs an else branch beside NONE.
    val activeDialogState: MutableState<SyncButtonAction?> = remember { mutableStateOf(SyncButtonAction.NONE) }
    // Tracks whether the search field has focus. It is one of the four conditions for showing tag
    // suggestions.
    val isSearchedFocused = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        homeViewModel.eventFlow.collect { }
    }

    // Keyed on Unit, so the collector starts once when the screen enters composition and is
    // cancelled when it leaves. It also gets activeDialogState, so events can open or close the
    // dialogs drawn here.
    LaunchedEffect(Unit) {
        // Each event opens or closes the home bottom sheet (the contact's actions) or shows a message.
        contactsViewModel.events.collect(ContactMenuCollector(homeViewModel, context, contactsViewModel, navHostController, activeDialogState))
    }

    LaunchedEffect(Unit) {
        val savedState = navHostController.currentBackStackEntry?.savedStateHandle
        if (savedState != null) {
            // The flag is read from the current back stack entry's saved state and reset to false
            // after it triggers a fetch, so the same entry does not refetch each time this effect
            // starts again. A missing key reads as false.
            val contactAddedOrEdited = savedState.get<Boolean>("refresh_tasks_list_arg") ?: false
            // When true, contacts are refetched. The flag is cleared only when a fetch was
            // triggered.
            if (contactAddedOrEdited) {
                contactsViewModel.fetchAllContacts()
                savedState["refresh_tasks_list_arg"] = false
            }
        }
    }

    LifecycleDisposableEffect(Unit, contactsViewModel)

    // Back closes the home bottom sheet only while it is visible. Otherwise the handler is
    // disabled and back goes to normal navigation.
    BackHandler(enabled = homeViewModel.bottomSheetState.isVisible) {
        homeViewModel.hideBottomSheet()
    }

    // At most one dialog is shown at a time, chosen by activeDialogState. NONE and any other value
    // draw nothing.
    when (activeDialogState.value) {
        SyncButtonAction.DELETE_CONTACT_DIALOG -> {
            // Cancel and dismiss both reset the state to NONE. Confirm only calls deleteContact
            // and leaves activeDialogState as it is here.
            showConfirmDialog(
                onDismiss = {
                    activeDialogState.value = SyncButtonAction.NONE
                },
                title = stringResource(R.string.title_delete_contact),
                message = stringResource(R.string.msg_delete_contact),
                confirm = stringResource(R.string.delete),
                cancel = stringResource(R.string.cancel),
                onConfirm = {
                    contactsViewModel.deleteContact()
                },
                onCancel = {
                    activeDialogState.value = SyncButtonAction.NONE
                }
            )
        }

        SyncButtonAction.CONTACT_SEARCH_BY_DIALOG -> {
            // Gets the current mode from the view model and writes the choice back through
            // setSearchBy. Closing the dialog resets the state to NONE.
            ContactSearchByDialog(
                selectedContactSearchBy = contactsViewModel.contactSearchBy.value,
                setContactSearchBy = contactsViewModel::setSearchBy,
                dismissDialog = {
                    activeDialogState.value = SyncButtonAction.NONE
                }
            )
        }

        SyncButtonAction.NONE -> {}

        else -> {}
    }

    // The top bar opens the bottom sheet and settings. The speed dial opens the add and import
    // screens. The body holds the search row and the contact content.
    Scaffold(
        modifier = Modifier,
        topBar = {
            TopAppBar(
                title = {
                    Text(text = stringResource(R.string.contacts))
                },
                navigationIcon = {
                    IconButton(onClick = { homeViewModel.showBottomSheet() }) {
                        // Tapping this icon calls homeViewModel.showBottomSheet. The BackHandler
                        // above closes the sheet again while it is visible.
                        Icon(imageVector = Icons.Filled.AccountCircle, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = NavigateToImportContactSettingsAction(navHostController)) {
                        // The click handler is the NavigateToImportContactSettingsAction object
                        // itself. It must therefore be callable with no arguments, like any
                        // onClick.
                        Icon(imageVector = Icons.Filled.Settings, contentDescription = null)
                    }
                },
                backgroundColor = MaterialTheme.colors.primary,
                elevation = 2.dp
            )
        },
        floatingActionButton = {
            SpeedDial(
                Modifier.padding(end = 18.dp),
                Icons.Filled.Add,
                listOf(
                    SpeedDialItem(Screen.ImportContacts.route, Icons.Filled.ImportContacts, "Import From Phone"),
                    SpeedDialItem(Screen.AddContact.route, Icons.Filled.Add, "Add Contact")
                ),
                fabButtonState.value,
                onStateChange = {
                    fabButtonState.value = it
                },
                onItemClick = { route ->
                    navHostController.navigate(route)
                }
            )
        }
    ) { paddingValue ->
        Box(
            modifier = Modifier
                .padding(paddingValue)
                .fillMaxSize()
                .padding(top = 24.dp)
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                // Skipped entirely while the user is null.
                user.value?.let {
                    DoNotDisturbIndicator(it.doNotDisturb)
                }
                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The leading icon follows the search mode: a person icon for name search,
                        // a label icon for tag search. The query text goes through
                        // onSearchQueryChanged.
                        SearchBar(
                            modifier = Modifier,
                            value = searchQueryState.value,
                            onValueChange = {
                                contactsViewModel.onSearchQueryChanged(it)
                            },
                            leadingIcon = if (contactsViewModel.contactSearchBy.value == ContactSearchBy.CONTACT_NAME) {
                                Icons.Filled.Person
                            } else {
                                // Covers CONTACT_TAGS and any other mode besides CONTACT_NAME.
                                Icons.Filled.Label
                            },
                            onFocusChanged = {
                                isSearchedFocused.value = it
                            },
                            showSuggestions = WindowInsets.isImeVisible &&
                                isSearchedFocused.value &&
                                contactsViewModel.contactSearchBy.value == ContactSearchBy.CONTACT_TAGS &&
                                contactsViewModel.tags.value.isNotEmpty(),
                            suggestions = {
                                contactsViewModel.tags.value.forEach { tag ->
                                    DropdownMenuItem(onClick = { contactsViewModel.onTagSelected(tag) }) {
                                        // Tapping a tag hands it to onTagSelected. The suggestion
                                        // list is built from tags.value on every composition.
                                        Text(text = tag.toString())
                                    }
                                }
                            }
                        )
                    }
                    // Opens the search-by dialog by setting the shared dialog state. The dialog
                    // then appears through the when above.
                    IconButton(
                        onClick = {
                            activeDialogState.value = SyncButtonAction.CONTACT_SEARCH_BY_DIALOG
                        },
                        modifier = Modifier.size(32.dp)
                    ) {
                        // A filter icon with no content description, drawn inside a 32 dp button.
                        Icon(imageVector = Icons.Filled.FilterList, contentDescription = null)
                    }
                }

                // Data is shown whenever there is some. Success always shows the list. Loading and
                // Failure show their cached data if it is non-empty, and otherwise fall back to a
                // spinner or a retry button.
                when (uiState) {
                    is UiResult.Success -> {
                        // Every list variant passes the same callbacks. Scroll targets and header
                        // positions therefore share one listState and one headerPositionMap.
                        ContactsList(
                            contactsMap = uiState.data,
                            swipeRefreshState = swipeRefreshState,
                            onRefresh = { contactsViewModel.fetchAllContacts() },
                            listState = listState,
                            onContactClicked = { contact ->
                                navHostController.navigate("${Screen.ContactDetails.route}/${contact.id}")
                            },
                            onContactLongPress = { contact ->
                                contactsViewModel.onContactLongPress(contact)
                            },
                            scrollToInitial = { initial ->
                                coroutineScope.launch {
                                    // If the tapped letter has no stored position, nothing
                                    // scrolls. For example, with no contacts under Q, tapping Q
                                    // does nothing.
                                    headerPositionMap[initial]?.let { listState.animateScrollToItem(it) }
                                }
                            },
                            setHeaderPosition = { position, initial ->
                                headerPositionMap[initial] = position
                            }
                        )
                    }

                    is UiResult.Loading -> {
                        // Contacts from before the load may be carried in Loading. They keep the
                        // list visible during a refresh instead of blanking it.
                        val contacts = uiState.data
                        // Both null and an empty map count as no data and show the spinner.
                        if (contacts != null && contacts.isNotEmpty()) {
                            ContactsList(
                                contactsMap = contacts,
                                swipeRefreshState = swipeRefreshState,
                                onRefresh = { contactsViewModel.fetchAllContacts() },
                                listState = listState,
                                onContactClicked = { contact ->
                                    navHostController.navigate("${Screen.ContactDetails.route}/${contact.id}")
                                },
                                onContactLongPress = { contact ->
                                    contactsViewModel.onContactLongPress(contact)
                                },
                                scrollToInitial = { initial ->
                                    coroutineScope.launch {
                                        headerPositionMap[initial]?.let { listState.animateScrollToItem(it) }
                                    }
                                },
                                setHeaderPosition = { position, initial ->
                                    headerPositionMap[initial] = position
                                }
                            )
                        } else {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center
                            ) {
                                // Shown only when a load has no data to display yet.
                                CircularProgressIndicator()
                            }
                        }
                    }

                    is UiResult.Idle -> {
                        // Idle shows the same spinner as a load with no data.
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator()
                        }
                    }

                    is UiResult.Failure -> {
                        // Failure may still carry the last known contacts. They are shown under a
                        // retry button.
                        val contacts = uiState.data
                        if (contacts != null && contacts.isNotEmpty()) {
                            // The retry button sits above the list. Both retry and pull-to-refresh
                            // call fetchAllContacts.
                            Column(modifier = Modifier) {
                                TextActionButton(
                                    modifier = Modifier
                                        .padding(bottom = 20.dp)
                                        .padding(horizontal = 20.dp),
                                    onClick = {
                                        contactsViewModel.fetchAllContacts()
                                    }
                                )
                                // aspectRatio(1f) on a full-width modifier makes the list a square
                                // as tall as the screen is wide.
                                ContactsList(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .aspectRatio(1f),
                                    contactsMap = contacts,
                                    swipeRefreshState = swipeRefreshState,
                                    onRefresh = { contactsViewModel.fetchAllContacts() },
                                    listState = listState,
                                    onContactClicked = { contact ->
                                        navHostController.navigate("${Screen.ContactDetails.route}/${contact.id}")
                                    },
                                    onContactLongPress = { contact ->
                                        contactsViewModel.onContactLongPress(contact)
                                    },
                                    scrollToInitial = { initial ->
                                        coroutineScope.launch {
                                            headerPositionMap[initial]?.let { listState.animateScrollToItem(it) }
                                        }
                                    },
                                    setHeaderPosition = { position, initial ->
                                        headerPositionMap[initial] = position
                                    }
                                )
                            }
                        } else {
                            // With no data to show, the screen holds only a centred retry button.
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center
                            ) {
                                // No modifier is passed, so the button keeps its own default size
                                // and sits in the centre of the Box.
                                TextActionButton(
                                    onClick = {
                                        contactsViewModel.fetchAllContacts()
                                    }
                                )
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
