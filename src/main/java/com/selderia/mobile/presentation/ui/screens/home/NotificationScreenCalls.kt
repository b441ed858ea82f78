/*
 * Builds the notification list for the notifications screen, along with the small adapters that
 * list and its click handling use. NotificationsLazyListBuilder returns a LazyListScope block that
 * the screen hands to a lazy list. That block draws one row per notification, each with its own
 * NotificationClickAction, then at most one status row chosen from the loading and error flags.
 * The extension properties give notification, channel and route types the names the click and
 * navigation code read. OnBottomReached passes paging on to the shared bottom-detection helper.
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

// ---- the notifications screen ----

/** Loads the next page when the end of the list is reached. */
@androidx.compose.runtime.Composable
fun androidx.compose.foundation.lazy.LazyListState.OnBottomReached(onLoadMore: () -> Unit) =
    sharedOnBottomReached(loadMore = onLoadMore)

/** The next notifications page (the list is kept). */
fun ResetNotificationsAction(notificationsViewModel: NotificationsViewModel): () -> Unit =
    RefreshNotificationsAction(notificationsViewModel)

/**
 * The notifications list: one row per notification (a click marks it read and opens its target),
 * then a loading row, or the empty state once a load finished with nothing to show.
 */
fun NotificationsLazyListBuilder(
    notificationsList: List<app.notification.Notification2>,
    isLoading: androidx.compose.runtime.State<Boolean>,
    isError: androidx.compose.runtime.State<Boolean>,
    model: NotificationsViewModel,
    navHostController: androidx.navigation.NavHostController,
): androidx.compose.foundation.lazy.LazyListScope.() -> Unit = {
    items(notificationsList.size) { index ->
        val notification = notificationsList[index]
        // A new click action is built for each row and bound to that row's notification, so a tap
        // acts on the item that row was drawn for.
        com.selderia.mobile.presentation.ui.composables.items.renderNotification(
            notification = notification,
            onClick = NotificationClickAction(model, notification, navHostController),
        )
    }
    if (isLoading.value) {
        // The loading row is appended after the notifications, so while the next page loads the
        // earlier rows stay visible with a spinner at the end. While loading, the empty state is
        // never shown.
        item(content = HomeComposables2.listLoadingIndicator)
    } else if (notificationsList.isEmpty() && !isError.value) {
        // The empty state needs three things at once: no load running, no rows and no error. An
        // empty list after a failed load therefore shows no status row at all.
        item(content = HomeComposables2.emptyNotifications)
    }
}

// Inline-note notification data under the names the notification click uses.
val app.notification.IxleTiaAdditionalData.unclassifiedId: String? get() = getUnclassifiedChannelId()
/**
 * Calls isBlocked() on every read and caches nothing.
 */
val app.notification.IxleTiaAdditionalData.isBlockedChannel: Boolean get() = isBlocked()
/**
 * Returns value unchanged, so a route segment built from path equals one built from value.
 */
val app.model.ChannelType.path: String get() = value

/** A route with query arguments appended: withQueryArgs("a/b", "k", "v") gives "a/b?k=v". */
fun com.selderia.mobile.presentation.ui.navigation.NavigationRoutes.Companion.withQueryArgs(route: String, vararg keysAndValues: String): String =
    route + "?" + keysAndValues.toList().chunked(2).joinToString("&") { (key, value) -> "$key=$value" }


/** The user who triggered a notification, by id. */
val app.notification.NotificationData.id: String get() = getUserId()
