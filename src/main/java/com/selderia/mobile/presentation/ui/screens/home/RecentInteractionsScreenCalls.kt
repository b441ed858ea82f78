/*
 * Adapts the home tab's recent-interactions screen to HomeViewModel and
 * RecentInteractionViewModel, and draws its smaller pieces. Extension members rename view-model
 * state for the screen and read it at call time. The composables draw the bars, search field,
 * banner, scroll button, status rows and interaction rows from that state. A row tap first runs
 * the caller's record handler, then openConversation builds a route from the interaction's contact
 * or channel fields. previewText turns a stored message body into the one-line preview.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.model2.User
import chat.recent.RecentInteraction
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.MessagesScreenHeader
import com.selderia.mobile.presentation.ui.composables.RecentMessageTypeItem
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.viewmodels.home.HomeUiEvent
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel
import com.selderia.mobile.presentation.viewmodels.home.InboxFilter
import com.selderia.mobile.presentation.viewmodels.home.RecentInteractionViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

// The names the recent-interactions (home tab) screen calls, joined to what exists.

/** Whether the inbox header is folded. */
enum class CollapsibleState { COLLAPSED, EXPANDED }

/** Events the home tab sends to the home screen. */
sealed class HomeEvent {
    /** Back pressed on the home tab: the home screen closes its drawer or leaves the app. */
    object BackPressed : HomeEvent()
}

/**
 * Turns each HomeEvent into a HomeUiEvent sent through sendHomeEvent. The screen reacts to that
 * HomeUiEvent, not to HomeEvent itself.
 */
fun HomeViewModel.onEvent(event: HomeEvent) {
    when (event) {
        // HomeScreen handles OpenDialer as the back request (drawer first, then finish).
        HomeEvent.BackPressed -> sendHomeEvent(HomeUiEvent.OpenDialer)
    }
}

/**
 * The drawer's state lives in the home screen's scaffold, not in the view model; the home tab
 * reads it as closed and lets the back event (HomeScreen) close an open drawer.
 */
object HomeDrawerStateView {
    /**
     * Constant false, so home-tab code that branches on isOpen always takes the closed path.
     */
    val isOpen: Boolean get() = false
}

val HomeViewModel.drawerState: HomeDrawerStateView get() = HomeDrawerStateView

/**
 * Sends the same OpenDialer event as a back press, so closing the drawer and pressing back reach
 * HomeScreen as one event.
 */
fun HomeViewModel.closeDrawer() = sendHomeEvent(HomeUiEvent.OpenDialer)

val HomeViewModel.user get() = userState

val HomeViewModel.notificationsCount get() = notificationsBadgeCount

/** No key is kept for the user on this device; the search box does not need one. */
class PrivateKey private constructor() {
    /**
     * The constructor is private, so empty() is the only way to obtain an instance.
     */
    companion object {
        fun empty() = PrivateKey()
    }
}

/**
 * emptyFlow completes without emitting, so a collector such as collectAsState only ever sees the
 * initial value it supplies itself.
 */
val HomeViewModel.userPrivateKey: Flow<PrivateKey> get() = emptyFlow()

/**
 * These getters map screen names onto view-model members one to one. Each reads its member on
 * every call.
 */
val RecentInteractionViewModel.recentInteractions: List<RecentInteraction> get() = sortedRecentInteractions
val RecentInteractionViewModel.isLoading: MutableState<Int> get() = loading
val RecentInteractionViewModel.isUpdatingRecentInteraction get() = isUpdatingInteraction
/**
 * Reads .value once per call. ScheduledMessagesBanner draws nothing for a count of zero or below.
 */
val RecentInteractionViewModel.scheduledMessages: Int get() = scheduledMessagesNumber.value
val RecentInteractionViewModel.searchState get() = searchActive
val RecentInteractionViewModel.snapshotSearchQuery get() = searchQuery
/**
 * Passes each query change straight to updateSearchQuery, with nothing in between.
 */
fun RecentInteractionViewModel.onSearch(query: String) = updateSearchQuery(query)
fun RecentInteractionViewModel.onRefresh() = refresh(true)
fun RecentInteractionViewModel.isLoaded(): MutableState<Boolean> = fetchedAllData

/** Scrolling back to the top needs no reload: the list already holds the newest rows. */
fun RecentInteractionViewModel.onScrollToTop() = Unit

/** The user's notice under the top bar: the do-not-disturb state. */
val User.notice: Boolean get() = doNotDisturb

@Composable
fun UserNoticeItem(notice: Boolean) =
    com.selderia.mobile.presentation.ui.composables.items.DoNotDisturbIndicator(notice)

@Composable
fun MessageTypeItem(messageType: InboxFilter, isSelected: Boolean, onClick: () -> Unit) =
    RecentMessageTypeItem(recentMessagesType = messageType, selected = isSelected, onSelected = onClick)

/**
 * The home tab's top bar: avatar (opens the drawer), title, search (opens the full-text search),
 * filter, notifications bell; onProfileClick has no place in this bar.
 */
@Composable
fun RecentInteractionsTopBar(
    onMenuClick: () -> Unit,
    onNotificationsClick: () -> Unit,
    notificationsCount: Int,
    onTitleClick: () -> Unit,
    messagesType: InboxFilter,
    user: User?,
    title: String,
    onProfileClick: () -> Unit,
    onSearchClick: () -> Unit = {},
) {
    // MessagesScreenHeader needs a non-null user. Until one is loaded, a plain bar is drawn with
    // only the tappable title, and the menu, bell and search appear once the user arrives.
    if (user != null) {
        MessagesScreenHeader(
            onNavigationIconClicked = onMenuClick,
            openNotifications = onNotificationsClick,
            notificationsBadgeCount = notificationsCount,
            showSelectPopup = onTitleClick,
            selectedMessageType = messagesType,
            user = user,
            title = title,
            onSearchClicked = onSearchClick,
        )
    } else {
        TopAppBar(
            title = { TextButton(onClick = onTitleClick) { Text(title) } },
            backgroundColor = MaterialTheme.colors.background,
        )
    }
}

/** The search top bar: a query field and a close button. */
@Composable
fun SearchTopBar(onSearch: (String) -> Unit, searchQuery: String, onClose: () -> Unit) {
    // The field is controlled: it shows searchQuery and reports each edit through onSearch. The
    // caller must pass the new query back as searchQuery, or typing appears to do nothing.
    TopAppBar(
        title = {
            TextField(
                value = searchQuery,
                onValueChange = onSearch,
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
            )
        },
        actions = {
            IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = "close") }
        },
        backgroundColor = MaterialTheme.colors.background,
    )
}

/** A row telling how many messages are scheduled (hidden when none); opens the list. */
@Composable
fun ScheduledMessagesBanner(scheduledMessages: Int, onClick: () -> Unit) {
    // A count of zero or below draws nothing, so the banner takes no space.
    if (scheduledMessages > 0) {
        TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            // The count goes before the resource text, separated by one space; for example, 3
            // gives "3 " followed by the scheduled_messages string.
            Text(
                text = "$scheduledMessages " + stringResource(R.string.scheduled_messages),
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.body2,
            )
        }
    }
}

/** Shown once the list is scrolled past [index]: scrolls back to the top, then calls [onClick]. */
@Composable
fun ScrollToTopButton(listState: LazyListState, index: Int, onClick: () -> Unit) {
    // The scope is remembered outside the if, so a scroll keeps running after the button hides
    // itself mid-animation. The scope is cancelled only when ScrollToTopButton leaves composition.
    val scope = rememberCoroutineScope()
    // The button shows only while the first visible item is past index. With index 0 it appears
    // once item 1 reaches the top and hides again at item 0.
    if (listState.firstVisibleItemIndex > index) {
        Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.BottomEnd) {
            // launch returns at once, so onClick runs as soon as the scroll starts, not when it
            // ends. The target is item index, which is the very top only when index is 0.
            FloatingActionButton(onClick = {
                scope.launch { listState.animateScrollToItem(index) }
                onClick()
            }) {
                Icon(Icons.Filled.KeyboardArrowUp, contentDescription = "scroll to top")
            }
        }
    }
}

/** The search box under the top bar, shown while the search is active. */
@Composable
fun RecentInteractionsSearchBox(
    showSearchBox: Boolean,
    snapshotSearchQuery: String,
    userPrivateKey: PrivateKey?,
    recentInteractionViewModel: RecentInteractionViewModel,
) {
    if (showSearchBox) {
        // Controlled by snapshotSearchQuery: edits go to updateSearchQuery, and the shown text
        // changes only when the caller passes the new query back in.
        TextField(
            value = snapshotSearchQuery,
            onValueChange = { recentInteractionViewModel.updateSearchQuery(it) },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            trailingIcon = {
                IconButton(onClick = { recentInteractionViewModel.closeSearch() }) {
                    Icon(Icons.Filled.Close, contentDescription = "close")
                }
            },
        )
    }
}

/** The status rows of the recent interactions list. */
object HomeListItemContents {
    val progressContent: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }

    /**
     * fillParentMaxSize makes the item as large as the list's viewport, which centres the spinner
     * on a list with no rows yet. That modifier exists only in LazyItemScope, which is why these
     * contents are typed as LazyItemScope lambdas.
     */
    val initialLoadingContent: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.fillParentMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }

    val emptyContent: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.fillParentMaxSize(), contentAlignment = Alignment.Center) {
            Text(text = stringResource(R.string.empty_state), style = MaterialTheme.typography.body1)
        }
    }
}

/**
 * One recent interaction: name, last message and time, bold while unread. A click records it and
 * opens the conversation (contact, or unclassified channel); a long press opens its actions.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RecentMessageItem(
    itemModifier: Modifier,
    recentMessage: RecentInteraction,
    navHostController: NavHostController,
    recordInteractionHandler: () -> Unit,
    onLongPress: () -> Unit,
) {
    // A row counts as unread when isActive is false, and unread rows show the name in bold.
    val unread = !recentMessage.isActive
    Row(
        modifier = itemModifier
            .fillMaxWidth()
            .combinedClickable(
                onClick = {
                    recordInteractionHandler()
                    navHostController.openConversation(recentMessage)
                },
                onLongClick = onLongPress,
            )
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // No image URL is passed, so the avatar gets only names. A missing firstname falls back to
        // displayName, and a missing lastname becomes an empty string.
        com.selderia.mobile.presentation.ui.composables.Avatar(
            firstName = recentMessage.firstname ?: recentMessage.displayName,
            lastName = recentMessage.lastname ?: "",
            imageUrl = null,
            size = 40f,
        )
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text column all the width left after the avatar, spacer and time.
        // Long names and previews are therefore cut with an ellipsis instead of pushing the time
        // off the row.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Center) {
            Text(
                text = recentMessage.displayName,
                fontWeight = if (unread) FontWeight.Bold else FontWeight.Normal,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                text = recentMessage.previewText(),
                style = MaterialTheme.typography.body2,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // Zeroing seconds and nanos makes LocalTime.toString print hours and minutes only, so
        // 14:05:37.123 becomes "14:05". The date is dropped, so an older message shows only its
        // time of day.
        Text(
            text = recentMessage.createdDt.toLocalTime().withNano(0).withSecond(0).toString(),
            style = MaterialTheme.typography.caption,
        )
    }
}

/** Opens the conversation of [recentMessage]: its contact's, or its unclassified channel's. */
internal fun NavHostController.openConversation(recentMessage: RecentInteraction) {
    val contactId = recentMessage.contactId
    // The check compares strings, not numbers: "12" passes because '1' sorts after '-', and "-1"
    // fails because it equals the bound. Ids that pass open the contact route, <contact
    // route>/contacts/<contactId>/<channelValue>.
    if (contactId != null && contactId > "-1") {
        navigate(
            "${NavigationRoutes.ContactRoute.route}/contacts/$contactId/${recentMessage.channelValue}",
        )
    } else {
        // Without a contact, the second segment is the channel type's value and the third is
        // unclassifiedChannelId, falling back to channelId. The query string is added only when
        // unclassifiedChannelId is set, and the preferred name only then. With id u7 and name Ann,
        // the tail is /u7/<channelValue>?unclassified_id=u7&channel_preferred_name_arg=Ann. With
        // no unclassified id there is no query string, even if a preferred name exists.
        navigate(
            "${NavigationRoutes.ContactRoute.route}/${recentMessage.channelType.value}/${recentMessage.unclassifiedChannelId ?: recentMessage.channelId}/${recentMessage.channelValue}" +
                (recentMessage.unclassifiedChannelId?.let { "?unclassified_id=$it" + (recentMessage.preferredName?.let { name -> "&channel_preferred_name_arg=$name" } ?: "") } ?: ""),
        )
    }
}

/**
 * The row's preview as RecentInteractionDTO reads a body: its first text part, or the kind of its
 * first other part. Rows read back from Room carry the raw JSON body; a plain body shows as it is.
 */
internal fun RecentInteraction.previewText(): String {
    // A body that does not start with '[' after leading whitespace is treated as plain text and
    // returned unchanged; an empty body is included.
    if (!messageBody.trimStart().startsWith("[")) return messageBody
    return try {
        // An empty array gives "". If the first element is not an object, asJsonObject throws and
        // the catch returns the raw body.
        val first = com.google.gson.JsonParser.parseString(messageBody).asJsonArray.firstOrNull()?.asJsonObject ?: return ""
        val type = first.get("content_type")?.asString
        // A text part shows its content, so [{"content_type":"text","content":"hi"}] gives "hi".
        // Any other part shows its type, such as "image", and a missing type gives "".
        if (type == "text") first.get("content")?.asString ?: "" else type ?: ""
    } catch (e: Exception) {
        // Malformed JSON and unexpected element types fall back to the stored body text.
        messageBody
    }
}
