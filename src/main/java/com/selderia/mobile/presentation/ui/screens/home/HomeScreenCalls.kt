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

// The names the home screens call, joined to what the view models and models declare.

/** One action row of a bottom sheet (icon, label, click). */
fun BottomSheetItem(icon: ImageVector?, label: String, onClick: () -> Unit): BottomSheetAction =
    BottomSheetAction(icon = icon, text = label, onClick = onClick)

typealias BottomSheetData = SheetData

/** A bottom sheet without a title. */
fun BottomSheetData(items: List<BottomSheetAction>): SheetData = SheetData(title = null, actions = items)

/** Which dialog the contacts tab shows (NONE: none). */
enum class SyncButtonAction {
    NONE,
    DELETE_CONTACT_DIALOG,
    CONTACT_SEARCH_BY_DIALOG,
}

typealias ActiveDialog = SyncButtonAction

/** Shows the home bottom sheet with the given content. */
fun HomeViewModel.showBottomSheet(state: BottomSheetState) {
    bottomSheetTypeState.value = state
    showBottomSheetFun?.invoke()
}

fun HomeViewModel.updateBusinessName(query: String) = updateBusinessName(value = query)

fun ContactsViewModel.fetchAllContacts() = getAllContacts()

fun NotificationsViewModel.fetchPage(reset: Boolean) = fetchPage(clear = reset)

fun RecentInteractionViewModel.reload() = refresh(true)

fun RecentInteractionViewModel.refreshRecentInteractions(clear: Boolean) = refresh(clear)

fun RecentInteractionViewModel.loadRecentInteractions(page: Int, isRefresh: Boolean) = loadPage(page, clear = isRefresh)

/** "-1" selects no single inbox (all inboxes). */
fun RecentInteractionViewModel.selectInteraction(inboxId: String) = selectInbox(inboxId)

fun RecentInteractionViewModel.fetchActiveInboxes() {
    viewModelScope.launch { getActiveInboxesUseCase.fetchActiveInboxes().collect { activeInboxesState.value = it } }
}

val ChannelDto.channelValue: String get() = getChannelValue() ?: ""

val ChannelDto.channelName: String get() = getChannelName() ?: ""

/** The same action row, as the recent-interaction sheet names its arguments. */
fun BottomSheetItem(icon: ImageVector?, text: CharSequence, action: () -> Unit): BottomSheetAction =
    BottomSheetAction(icon = icon, text = text.toString(), onClick = action)

fun RecentInteractionViewModel.markAsRead(recentInteraction: RecentInteraction?) =
    changeRecentInteractionReadStatus(recentInteraction)

fun RecentInteractionViewModel.archiveConversation(recentInteraction: RecentInteraction?) =
    toggleRecentInteractionArchiveStatus(recentInteraction)

/** An inbox is selected by its channel id. */
val app.inbox.ActiveChannelInbox.id: String get() = channelId

fun HomeViewModel.getNotificationsBadgeCount() = notificationsBadgeCount

/** The user's avatar picture at a whole-dp size. */
@androidx.compose.runtime.Composable
fun Avatar(avatarUrl: String?, size: Int) =
    com.selderia.mobile.presentation.ui.composables.Avatar(imageUrl = avatarUrl, size = size.toFloat())

/** A contact channel's value (number, address...). */
val contact.dto.ChannelX.value: String? get() = getChannelValue()

/** An active inbox, as the home screens name it. */
typealias Inbox = app.inbox.ActiveChannelInbox

val app.inbox.ActiveChannelInbox.name: String get() = channelName

/** An inbox chip of the recent-interactions header (title, unread count, selection). */
@androidx.compose.runtime.Composable
fun ChannelItem(title: String, count: Int, isSelected: Boolean, onItemClick: () -> Unit) =
    com.selderia.mobile.presentation.ui.composables.items.ChannelItem(
        name = title, selected = isSelected, unreadCount = count, onClick = onItemClick,
    )

@androidx.compose.runtime.Composable
fun ChannelItem(name: String, selected: Boolean, count: Int, onClick: () -> Unit) =
    com.selderia.mobile.presentation.ui.composables.items.ChannelItem(
        name = name, selected = selected, unreadCount = count, onClick = onClick,
    )

/** The contacts search field's value. */
typealias SearchQuery = androidx.compose.ui.text.input.TextFieldValue

/** The notification bell with its unread badge. */
@androidx.compose.runtime.Composable
fun NotificationBellButton(onClick: () -> Unit, unreadCount: Int) =
    com.selderia.mobile.presentation.ui.composables.shared.buttons.NotificationBellButton(onClick = onClick, badgeCount = unreadCount)

/** A tag chip of the contacts' tag filter row. */
@androidx.compose.runtime.Composable
fun TagChip(modifier: androidx.compose.ui.Modifier, text: String, color: String?) =
    com.selderia.mobile.presentation.ui.composables.contacts.tags.TagChip(modifier = modifier, tag = text, tagColor = color)

/** The sticky initial-letter header of the contacts list. */
@androidx.compose.runtime.Composable
fun androidx.compose.foundation.lazy.LazyItemScope.StickyLetterHeader(initial: Char) =
    com.selderia.mobile.presentation.ui.screens.InitialStickyHeader(initial)(this)

// HomeViewModel read in the getter form the home screen uses.
fun HomeViewModel.getUserState() = userState
fun HomeViewModel.getBusinessNameFlow() = businessNameFlow
fun HomeViewModel.getIsBusinessNameSetFlow() = isBusinessNameSetFlow
fun HomeViewModel.getMessageBadgeCount() = messageBadgeCount
fun HomeViewModel.getTeamMessagesBadgeCount() = teamMessagesBadgeCount
fun HomeViewModel.getBottomSheetTypeState() = bottomSheetTypeState
fun HomeViewModel.getModalBottomSheetState() = modalBottomSheetState
fun HomeViewModel.getConnectionStatus() = connectionStatus
fun HomeViewModel.getDoNotAskDrawOverAppsState() = doNotAskDrawOverAppsState
fun HomeViewModel.getShowAskDrawOverAppsDialog() = showAskDrawOverAppsDialog
fun HomeViewModel.getVisiblePermissionDialogQueue() = visiblePermissionDialogQueue
fun HomeViewModel.getOnboardingProcessDate() = onboardingProcessDate
fun HomeViewModel.getYobiSupportId() = yobiSupportId
