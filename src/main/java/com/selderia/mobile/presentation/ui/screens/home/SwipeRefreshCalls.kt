/*
 * Lets screens pass a view model's refreshing flag straight to accompanist's pull-to-refresh UI.
 * Each overload reads isRefreshing from the view model's state and hands it to
 * rememberSwipeRefreshState. That function keeps one remembered state per call site and updates
 * its flag on every recomposition, so the indicator follows the view model while pulls go to
 * onRefresh.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import contact.dto.Contact

// The view models hold their pull-to-refresh state as swiperefresh.SwipeRefreshState (their own
// copy of accompanist's class); accompanist's SwipeRefresh takes its own state type, so these
// overloads show the view model's refreshing flag through an accompanist state.

@Composable
fun SwipeRefresh(
    state: swiperefresh.SwipeRefreshState,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) = com.google.accompanist.swiperefresh.SwipeRefresh(
    state = rememberSwipeRefreshState(state.isRefreshing),
    onRefresh = onRefresh,
    modifier = modifier,
    content = content,
)

/**
 * The inner call passes an accompanist state and a non-null map, so it resolves to the
 * ContactsList overload taking those types rather than calling itself. A null contactsMap is
 * passed on as an empty map.
 */
@Composable
fun ContactsList(
    modifier: Modifier = Modifier.fillMaxSize(),
    contactsMap: Map<Char, List<Contact>>?,
    swipeRefreshState: swiperefresh.SwipeRefreshState,
    onRefresh: () -> Unit,
    listState: LazyListState,
    onContactClicked: (Contact) -> Unit,
    onContactLongPress: (Contact) -> Unit,
    scrollToInitial: (Char) -> Unit,
    setHeaderPosition: (Int, Char) -> Unit,
) = ContactsList(
    modifier = modifier,
    contactsMap = contactsMap ?: emptyMap(),
    swipeRefreshState = rememberSwipeRefreshState(swipeRefreshState.isRefreshing),
    onRefresh = onRefresh,
    listState = listState,
    onContactClicked = onContactClicked,
    onContactLongPress = onContactLongPress,
    scrollToInitial = scrollToInitial,
    setHeaderPosition = setHeaderPosition,
)
