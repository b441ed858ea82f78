/*
 * Builds the messages screen's top app bar and the pieces that show which inbox filter is active.
 * MessagesScreenHeader puts the user content in the navigation slot, and a search button, the
 * filter selector and a notification bell in the actions slot. Every click is forwarded to a
 * callback from the caller, and none is handled here. SelectMessageTypeAction shows a plain icon
 * for INBOX and an animated pill for any other filter. MessageTypeIcon and MessageTypeLabel map
 * each InboxFilter to a drawable and a string, and RecentMessageTypeItem combines them into a
 * selectable row.
 */
package com.selderia.mobile.presentation.ui.composables

import androidx.compose.ui.graphics.Color
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.shared.buttons.NotificationBellButton
import com.selderia.mobile.presentation.ui.theme.GrayOnSurface
import com.selderia.mobile.presentation.viewmodels.home.InboxFilter
import kotlinx.coroutines.delay
import app.model2.User

/**
 * The default title is read with stringResource, which works in a default argument only because
 * the function is composable, so it resolves at each call using the current configuration.
 */
@Composable
fun MessagesScreenHeader(
    modifier: Modifier = Modifier,
    onNavigationIconClicked: () -> Unit,
    openNotifications: () -> Unit,
    notificationsBadgeCount: Int,
    showSelectPopup: () -> Unit,
    selectedMessageType: InboxFilter = InboxFilter.INBOX,
    user: User,
    title: String = stringResource(R.string.title_chats),
    onSearchClicked: () -> Unit
) {
    val colors = MaterialTheme.colors
    // The bar takes the theme's background color, so it matches the screen behind it, and only the
    // 3 dp elevation sets it apart.
    val containerColor = colors.background
    TopAppBar(
        title = {
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.size_10)),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.h2
            )
        },
        modifier = modifier,
        navigationIcon = {
            IconButton(
                onClick = onNavigationIconClicked,
                modifier = Modifier.padding(start = 4.dp)
            ) {
                // The whole user content sits inside the IconButton, so tapping it triggers
                // onNavigationIconClicked.
                UserNameContent(user)
            }
        },
        actions = {
            // Add a search icon that calls the provided callback when clicked
            HeaderIconButton(onSearchClicked)
            SelectMessageTypeAction({ showSelectPopup() }, selectedMessageType)
            NotificationBellButton(openNotifications, notificationsBadgeCount)
        },
        backgroundColor = containerColor,
        elevation = 3.dp
    )
}

@Composable
fun SelectMessageTypeAction(
    showSelectPopup: () -> Unit,
    selectedMessageType: InboxFilter,
) {
    // The default INBOX filter gets a static icon with no pill. Any other filter gets the
    // coloured, animated pill, so the header stands out only while a non-default filter is active.
    if (selectedMessageType == InboxFilter.INBOX) {
        IconButton(
            onClick = { showSelectPopup() },
            modifier = Modifier
        ) {
            MessageTypeIcon(selectedMessageType = InboxFilter.INBOX)
        }
    } else {
        AnimatedSelectMessageTypeAction(showSelectPopup, selectedMessageType)
    }
}

@Composable
fun AnimatedSelectMessageTypeAction(
    showSelectPopup: () -> Unit,
    selectedMessageType: InboxFilter,
) {
    // The state is keyed on the filter, so choosing a new one recreates it as true and shows the
    // label again. For example, switching UNREAD to ARCHIVED resets the flag to true, and 1500 ms
    // later it becomes false.
    var isTextVisible by remember(selectedMessageType) { mutableStateOf(true) }

    // The effect restarts whenever the key changes and cancels any pending delay. If the pill
    // leaves composition within 1.5 seconds, the coroutine is cancelled and the flag is never
    // cleared.
    LaunchedEffect(selectedMessageType) {
        delay(1500) // hide the label after 1.5 seconds
        isTextVisible = false
    }

    // A maximum height of 32 dp keeps the pill inside the bar. The background uses the filter's
    // own backgroundColor, drawn as a circle shape behind the 4 dp padding.
    Row(
        modifier = Modifier
            .heightIn(max = 32.dp)
            .background(selectedMessageType.backgroundColor, CircleShape)
            .padding(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            onClick = { showSelectPopup() },
            modifier = Modifier.size(24.dp)
        ) {
            MessageTypeIcon(
                modifier = Modifier.size(16.dp),
                selectedMessageType
            )
        }
        // Only the exit is customised: the label's width shrinks toward its end edge over 300 ms.
        // Because the flag starts true, the label appears at once with no enter animation on first
        // composition.
        AnimatedVisibility(
            visible = isTextVisible,
            exit = shrinkHorizontally(
                animationSpec = tween(300),
                shrinkTowards = Alignment.End
            )
        ) {
            Text(
                text = stringResource(
                    when (selectedMessageType) {
                        InboxFilter.INBOX -> R.string.messages
                        InboxFilter.UNREAD -> R.string.unread
                        InboxFilter.ARCHIVED -> R.string.archive
                        InboxFilter.BLOCKED -> R.string.blocked
                    }
                ),
                modifier = Modifier.padding(horizontal = 2.dp),
                color = when (selectedMessageType) {
                    // ARCHIVED and BLOCKED share GrayOnSurface. Only INBOX and UNREAD use theme
                    // colours.
                    InboxFilter.INBOX -> MaterialTheme.colors.primary
                    InboxFilter.UNREAD -> MaterialTheme.colors.error
                    InboxFilter.ARCHIVED -> GrayOnSurface
                    InboxFilter.BLOCKED -> GrayOnSurface
                },
                maxLines = 1,
                style = MaterialTheme.typography.body2


            )
        }
    }
}

@Composable
fun HeaderIconButton(onClick: () -> Unit) {
    // This forwards onClick unchanged and wraps whatever SearchBarComposables.lambda2 emits as the
    // button content.
    IconButton(
        onClick = onClick,
        content = {
            SearchBarComposables.lambda2()
        }
    )
}

@Composable
fun RecentMessageTypeItem(
    modifier: Modifier = Modifier,
    recentMessagesType: InboxFilter,
    selected: Boolean,
    onSelected: () -> Unit,
) {
    // clickable comes before background and padding, so the full padded row is the tap target. A
    // selected row uses primaryVariant and others use surface, with square corners.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = { onSelected() })
            .background(
                if (selected) MaterialTheme.colors.primaryVariant
                else MaterialTheme.colors.surface,
                RectangleShape
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        MessageTypeIcon(
            modifier = Modifier
                .padding(horizontal = 8.dp),
            selectedMessageType = recentMessagesType
        )
        // This label uses the h3 style, while the pill's label uses body2.
        MessageTypeLabel(selectedMessageType = recentMessagesType)
    }
}

@Composable
fun MessageTypeLabel(modifier: Modifier = Modifier, selectedMessageType: InboxFilter) {
    Text(
        text = stringResource(
            when (selectedMessageType) {
                InboxFilter.INBOX -> R.string.messages
                InboxFilter.UNREAD -> R.string.unread
                InboxFilter.ARCHIVED -> R.string.archive
                InboxFilter.BLOCKED -> R.string.blocked
            }
        ),
        modifier = modifier,
        style = MaterialTheme.typography.h3
    )
}

@Composable
fun MessageTypeIcon(modifier: Modifier = Modifier, selectedMessageType: InboxFilter) {
    // Color.Unspecified disables tinting, so each drawable keeps its own colours instead of taking
    // the current content colour. The content description is the same fixed text for every filter.
    Icon(
        painter = painterResource(
            id = when (selectedMessageType) {
                InboxFilter.INBOX -> R.drawable.ic_form_new_message_menu_message
                InboxFilter.UNREAD -> R.drawable.ic_form_new_message_menu_unread
                InboxFilter.ARCHIVED -> R.drawable.ic_form_new_message_menu_archived
                InboxFilter.BLOCKED -> R.drawable.ic_form_new_message_menu_blocked
            }
        ),
        contentDescription = "messages filter",
        modifier = modifier,
        tint = Color.Unspecified
    )
}
