/*
 * Adapts the contacts tab to the view models and shared composables, and supplies the small
 * composables the tab draws. Extensions rename view-model members, so search edits and tag picks
 * both end in onSearch, and long presses end in showActionBottomSheet. SpeedDial and SearchBar
 * hold no state of their own: the caller passes the expanded state or the suggestion flag and
 * updates it from onStateChange or onFocusChanged. The nullable ContactsList overload and the
 * Loading data property let a result without contacts fall through to an empty list.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.viewModelScope
import app.model.ChannelDto
import chat.recent.RecentInteraction
import com.selderia.mobile.presentation.ui.composables.fundamental.bottomsheet.BottomSheetAction
import com.selderia.mobile.presentation.ui.composables.fundamental.bottomsheet.BottomSheetData as SheetData
import com.selderia.mobile.presentation.viewmodels.contacts.ContactsViewModel
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel
import com.selderia.mobile.presentation.viewmodels.home.NotificationsViewModel
import com.selderia.mobile.presentation.viewmodels.home.RecentInteractionViewModel
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState as composeCollectAsState
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import com.selderia.mobile.countryselector.loadFlagBitmap
import com.selderia.mobile.presentation.ui.composables.shared.OnBottomReached as sharedOnBottomReached
import androidx.compose.runtime.livedata.observeAsState

// ---- the contacts tab ----

/** The contacts grouped by initial, as the contacts tab reads them. */
val ContactsViewModel.uiState get() = uiStateFlow

/**
 * Each edit goes to onSearch with its text and cursor, the same entry point onTagSelected uses.
 */
fun ContactsViewModel.onSearchQueryChanged(query: androidx.compose.ui.text.input.TextFieldValue) = onSearch(query)

/**
 * A long press opens the action sheet for that contact through showActionBottomSheet.
 */
fun ContactsViewModel.onContactLongPress(contact: contact.dto.Contact) = showActionBottomSheet(contact)

/** The tenant's tags offered while searching by tag. */
val ContactsViewModel.tags get() = tenantTagsListState

/** Picking a suggested tag searches by that tag's name. */
fun ContactsViewModel.onTagSelected(tag: contact.dto.ContactTag) {
    // The collapsed TextRange at the end puts the cursor after the tag name, so picking "vip"
    // searches "vip" with the cursor at 3 and further typing appends to it.
    onSearch(androidx.compose.ui.text.input.TextFieldValue(tag.tag, androidx.compose.ui.text.TextRange(tag.tag.length)))
}

/** A loading result carries no contacts (the spinner shows). */
val com.selderia.mobile.presentation.viewmodels.UiResult.Loading.data: Map<Char, List<contact.dto.Contact>>? get() = null

val HomeViewModel.bottomSheetState get() = modalBottomSheetState

/** Opens the home bottom sheet with its current content. */
fun HomeViewModel.showBottomSheet() {
    // showBottomSheetFun is nullable, so this call does nothing until something assigns it.
    showBottomSheetFun?.invoke()
}

/**
 * Forwards under the dialog's own names: message becomes phrase, and confirm and cancel become the
 * positive and negative texts and actions.
 */
@androidx.compose.runtime.Composable
fun showConfirmDialog(
    onDismiss: () -> Unit,
    title: String,
    message: String,
    confirm: String,
    cancel: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) = com.selderia.mobile.presentation.ui.composables.dialog.showConfirmDialog(
    onDismiss = onDismiss,
    title = title,
    phrase = message,
    positiveText = confirm,
    negativeText = cancel,
    positiveAction = onConfirm,
    negativeAction = onCancel,
)

/** A contacts-list row: click opens the contact, long press its actions. */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@androidx.compose.runtime.Composable
fun ContactItem(contact: contact.dto.Contact, onClick: () -> Unit, onLongClick: () -> Unit) {
    // combinedClickable comes before padding, so the whole row, padding included, takes clicks and
    // long presses.
    androidx.compose.foundation.layout.Row(
        modifier = androidx.compose.ui.Modifier
            .fillMaxWidth()
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
    ) {
        // The avatar gets the contact's given name, family name and avatar URL, drawn at size 36.
        com.selderia.mobile.presentation.ui.composables.Avatar(
            firstName = contact.givenName,
            lastName = contact.familyName,
            imageUrl = contact.avatar,
            size = 36f,
        )
        androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier.width(12.dp))
        // Long names stay on one line and end in an ellipsis.
        androidx.compose.material.Text(
            text = contact.fullName,
            style = androidx.compose.material.MaterialTheme.typography.body1,
            maxLines = 1,
            overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
        )
    }
}

/** One entry of the speed-dial menu: the route it opens, its icon and label. */
data class SpeedDialItem(val route: String, val icon: ImageVector, val label: String)

/** A floating button that unfolds its entries above it; picking one collapses it. */
@androidx.compose.runtime.Composable
fun SpeedDial(
    modifier: androidx.compose.ui.Modifier,
    icon: ImageVector,
    items: List<SpeedDialItem>,
    state: com.selderia.mobile.presentation.ui.composables.FabButtonState,
    onStateChange: (com.selderia.mobile.presentation.ui.composables.FabButtonState) -> Unit,
    onItemClick: (String) -> Unit,
) {
    /**
     * Only EXPANDED counts as open, and every other FabButtonState draws the main button alone.
     */
    val expanded = state == com.selderia.mobile.presentation.ui.composables.FabButtonState.EXPANDED
    androidx.compose.foundation.layout.Column(
        modifier = modifier,
        horizontalAlignment = androidx.compose.ui.Alignment.End,
    ) {
        // While open, the entries are composed above the main button in list order, and the End
        // alignment lines them up with it on the right.
        if (expanded) {
            // An entry asks for the collapsed state before reporting its route, and both happen in
            // the same click.
            items.forEach { item ->
                androidx.compose.material.ExtendedFloatingActionButton(
                    text = { androidx.compose.material.Text(item.label) },
                    icon = { androidx.compose.material.Icon(item.icon, contentDescription = null) },
                    onClick = {
                        onStateChange(com.selderia.mobile.presentation.ui.composables.FabButtonState.COLLAPSED)
                        onItemClick(item.route)
                    },
                    modifier = androidx.compose.ui.Modifier.padding(bottom = 12.dp),
                )
            }
        }
        // The main button only asks for the opposite state; nothing changes on screen until the
        // caller feeds the new state back in.
        androidx.compose.material.FloatingActionButton(
            onClick = {
                onStateChange(
                    if (expanded) com.selderia.mobile.presentation.ui.composables.FabButtonState.COLLAPSED
                    else com.selderia.mobile.presentation.ui.composables.FabButtonState.EXPANDED,
                )
            },
        ) {
            androidx.compose.material.Icon(icon, contentDescription = null)
        }
    }
}

/** The contacts search field, with tag suggestions under it while [showSuggestions]. */
@androidx.compose.runtime.Composable
fun SearchBar(
    modifier: androidx.compose.ui.Modifier,
    value: androidx.compose.ui.text.input.TextFieldValue,
    onValueChange: (androidx.compose.ui.text.input.TextFieldValue) -> Unit,
    leadingIcon: ImageVector,
    onFocusChanged: (Boolean) -> Unit,
    showSuggestions: Boolean,
    suggestions: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit,
) {
    // The Box gives the dropdown the text field's position as its anchor.
    androidx.compose.foundation.layout.Box(modifier = modifier) {
        androidx.compose.material.TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .onFocusChanged { onFocusChanged(it.isFocused) },
            singleLine = true,
            leadingIcon = { androidx.compose.material.Icon(leadingIcon, contentDescription = null) },
        )
        // A non-focusable popup leaves keyboard focus in the text field while suggestions show. A
        // dismiss request reports focus as lost, so the caller can clear showSuggestions.
        androidx.compose.material.DropdownMenu(
            expanded = showSuggestions,
            onDismissRequest = { onFocusChanged(false) },
            properties = androidx.compose.ui.window.PopupProperties(focusable = false),
            content = suggestions,
        )
    }
}

/** The home events, as the contacts tab names them. */
val HomeViewModel.eventFlow get() = eventsFlow

/** A flow read as Compose state, null until its first value. */
@androidx.compose.runtime.Composable
fun <T> kotlinx.coroutines.flow.Flow<T>.collectAsState(): androidx.compose.runtime.State<T?> = composeCollectAsState(initial = null)

/** The grouped contacts list; a result without contacts shows an empty list. */
@androidx.compose.runtime.Composable
fun ContactsList(
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier.fillMaxSize(),
    contactsMap: Map<Char, List<contact.dto.Contact>>?,
    swipeRefreshState: com.google.accompanist.swiperefresh.SwipeRefreshState,
    onRefresh: () -> Unit,
    listState: androidx.compose.foundation.lazy.LazyListState,
    onContactClicked: (contact.dto.Contact) -> Unit,
    onContactLongPress: (contact.dto.Contact) -> Unit,
    scrollToInitial: (Char) -> Unit,
    setHeaderPosition: (Int, Char) -> Unit,
) = ContactsList(
    modifier = modifier,
    contactsMap = contactsMap ?: emptyMap(),
    swipeRefreshState = swipeRefreshState,
    onRefresh = onRefresh,
    listState = listState,
    onContactClicked = onContactClicked,
    onContactLongPress = onContactLongPress,
    scrollToInitial = scrollToInitial,
    setHeaderPosition = setHeaderPosition,
)
