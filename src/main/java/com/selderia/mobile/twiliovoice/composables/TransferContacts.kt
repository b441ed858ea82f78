/*
 * Shows a searchable, grouped contact picker for transferring a call, with an A–Z side column for
 * jumping between groups. TransferDialog observes a LiveData map from initial to users and passes
 * it to UserList, which draws one header per key followed by that key's users. While UserList
 * builds the list, it reports each header's flat item index back through setHeaderPosition.
 * TransferDialog keeps those indices so a tap on a side letter can scroll to the matching header.
 * Tapping a user records that user and opens a confirmation dialog, and only its positive action
 * hands the user to transferCall.
 */
package com.selderia.mobile.twiliovoice.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.SearchBar
import com.selderia.mobile.presentation.ui.composables.dialog.ConfirmDialog
import com.selderia.mobile.presentation.ui.composables.Avatar
import com.selderia.mobile.presentation.ui.theme.AppColors
import kotlinx.coroutines.launch
import app.model2.User

/**
 * Draws one user as an avatar and a name; any click handling comes from the caller's modifier, as
 * UserList supplies.
 */
@Composable
fun ContactRow(modifier: Modifier = Modifier, contact: User) {
    // Profile Picture and Contact Name
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Profile Picture
        Avatar(
            imageUrl = contact.avatar, size = 36f,
            firstName = contact.firstName ?: "", lastName = contact.lastName ?: ""
        )
        // The weight makes the name fill the width left after the avatar, so long names wrap
        // inside the row instead of pushing it wider.
        Text(
            text = "${contact.firstName} ${contact.lastName}",
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = dimensionResource(id = 2131165641)),
            style = MaterialTheme.typography.body1
        )
    }
}

@Composable
fun TransferDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    transferCall: (User) -> Unit,
    usersListLiveData: LiveData<Map<Char, List<User>>>,
    searchQuery: String,
    onSearch: (String) -> Unit
) {
    // Starts with an empty map, so no headers or rows appear until the LiveData emits; each
    // emission recomposes the list.
    val usersList by usersListLiveData.observeAsState(emptyMap())
    val scaffoldState = rememberScaffoldState()
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // This is a plain map, not Compose state, so writing to it causes no recomposition; remember
    // keeps it across recompositions, and it is only read inside the letter click callback.
    val headerPositionMap = remember { mutableMapOf<Char, Int>() }
    var showCallDialog by remember { mutableStateOf(false) }
    // selectedUser and showCallDialog are set together on a row tap, so the dialog's positive
    // action sees the user who was tapped.
    var selectedUser by remember { mutableStateOf<User?>(null) }

    // The confirmation dialog is drawn before the Scaffold and only while showCallDialog is true;
    // its negative action and dismiss both clear the flag.
    if (showCallDialog) {
        ConfirmDialog(onDismiss = { showCallDialog = false }, title = stringResource(id = R.string.call_transfer_title),
            phrase = stringResource(id = R.string.call_transfer_question)
            , positiveText = stringResource(id = R.string.call), negativeText = stringResource(id = R.string.cancel),
            positiveAction = { selectedUser?.let { transferCall(it) } },
            negativeAction = { showCallDialog = false })
    }

    Scaffold(
        modifier = modifier,
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(id = R.string.call_transfer_title)) },
                navigationIcon = {
                    IconButton(onClick = onDismiss) {
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                backgroundColor = MaterialTheme.colors.background
            )
        }
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            SearchBar(
                modifier = Modifier.padding(horizontal = 16.dp),
                searchValue = searchQuery,
                searchQuery = onSearch
            )
            // Refreshing is fixed to false and onRefresh does nothing, so a pull gesture on this
            // list reloads nothing.
            UserList(
                usesMap = usersList,
                isRefreshing = false,
                onRefresh = {},
                listState = listState,
                onUserClicked = { user ->
                    selectedUser = user
                    showCallDialog = true
                },
                scrollToInitial = { character ->
                    headerPositionMap[character]?.let {
                        // animateScrollToItem suspends, so it needs a coroutine; a letter with no
                        // recorded header gets no lookup hit and does not scroll.
                        coroutineScope.launch {
                            listState.animateScrollToItem(it)
                        }
                    }
                },
                setHeaderPosition = { position, character ->
                    headerPositionMap[character] = position
                })
        }
    }
}

@Composable
fun UserList(
    modifier: Modifier = Modifier,
    usesMap: Map<Char, List<User>>,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    listState: LazyListState,
    onUserClicked: (User) -> Unit,
    scrollToInitial: (Char) -> Unit,
    setHeaderPosition: (Int, Char) -> Unit
) {
    // Holds the initial of the last tapped contact and drives the highlight in the letter column;
    // it starts empty, so no letter is highlighted at first.
    var currentInitial by remember { mutableStateOf("") }

    // The list takes all width left over by its weight, and the letter column sits fixed on the
    // right.
    Row(modifier = modifier.fillMaxSize()) {
        SwipeRefresh(
            state = rememberSwipeRefreshState(isRefreshing),
            onRefresh = { onRefresh() },
            modifier = Modifier.weight(1f)
        ) {
            // The bottom padding from the navigation bar inset keeps the last rows from sitting
            // under the system bar.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
                contentPadding = WindowInsets.navigationBars.only(WindowInsetsSides.Bottom).asPaddingValues()
            ) {
                // Each initial gets a header item followed by its users; the header index is reported back
                var position = 0
                // Map iteration order sets the list order, and position counts lazy items, not
                // users. For example, with A holding 3 users and B holding 2, A's header is item
                // 0, its users are 1–3, and B's header is item 4.
                usesMap.forEach { (key, value) ->
                    setHeaderPosition(position, key)
                    item {
                        Text(
                            text = key.toString(),
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 5.dp)
                        )
                    }
                    items(value) { contact ->
                        ContactRow(
                            modifier = Modifier.clickable {
                                // The key is stored as a string so it can be compared with the
                                // side letters in the column below.
                                currentInitial = key.toString()
                                onUserClicked(contact)
                            },
                            contact = contact
                        )
                    }
                    // The extra 1 accounts for the header item that comes before this group's
                    // users.
                    position += value.size + 1
                }
            }
        }
        // Letter selection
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
            ('A'..'Z').toList().forEach {
                // The ignore-case comparison lets a lowercase key such as 'a' highlight the
                // uppercase 'A' in the column.
                val isSelected: Boolean = currentInitial.equals(it.toString(), ignoreCase = true)
                val textColor =
                    if (isSelected) MaterialTheme.colors.onPrimary else MaterialTheme.colors.onSurface

                // The column always shows all 26 letters, whatever keys the map holds; the
                // explicit color argument takes precedence over the green color set in the style.
                Text(text = "$it",
                    modifier = Modifier
                        .aspectRatio(1f)
                        .scale(1f)
                        .clickable { scrollToInitial(it) }
                        .background(
                            if (isSelected) MaterialTheme.colors.primary else Color.Transparent,
                            CircleShape
                        )
                        .padding(2.dp),
                    color = textColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.overline.copy(color = AppColors.green))
            }
        }
    }
}
