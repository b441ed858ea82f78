/*
 * Renders a full-width top app bar with an empty title, the user's avatar as the navigation
 * button, and three actions in order: search, a message filter toggle and a notifications bell
 * with a badge count. It holds no state of its own; the caller owns the unread flag, the badge
 * count and every click handler, and each click is forwarded unchanged to its lambda. Only the
 * unread flag changes how the bar looks, so the caller must update it and recompose for the filter
 * button to switch styles.
 */
package com.selderia.mobile.presentation.ui.composables.teamchat

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.Avatar
import com.selderia.mobile.presentation.ui.composables.HeaderIconButton
import com.selderia.mobile.presentation.ui.composables.shared.buttons.NotificationBellButton
import app.model2.User
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList

/**
 * unread defaults to false, so a caller that omits it always gets the plain filter icon; user may
 * be null.
 */
@Composable
fun ChatTopBar(
    onNavigationIconClicked: () -> Unit,
    filterMessageAction: () -> Unit,
    unread: Boolean = false,
    user: User?,
    openNotificationsScreen: () -> Unit,
    notificationsBadgeCount: Int,
    onSearchClicked: () -> Unit,
) {
    // The title slot is an empty lambda, so the bar shows no text between the avatar and the
    // actions.
    TopAppBar(
        title = {},
        modifier = Modifier.fillMaxWidth(),
        navigationIcon = {

            IconButton(onClick = onNavigationIconClicked) {
                // A null user, or a null avatar, falls back to an empty string, so the avatar
                // always receives a non-null URL.
                Avatar(
                    imageUrl = user?.avatar ?: "",
                    size = 36f,
                )
            }
        },
        actions = {
            HeaderIconButton(onSearchClicked)
            // Filter toggle, highlighted while only unread messages are shown
            TextButton(
                onClick = filterMessageAction,
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(backgroundColor = if (unread) Color(0x33ED6666) else Color.Unspecified),
                contentPadding = PaddingValues(start = 4.dp, top = 0.dp, end = 4.dp, bottom = 0.dp),
            ) {
                // With unread set, the button shows the drawable funnel next to the unread label;
                // otherwise it shows only the FilterList icon, tinted with the theme's primary
                // colour.
                if (unread) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Color.Unspecified leaves the drawable's own colours untouched. Padding
                        // comes after the size, so the 4dp end padding sits inside the 16dp width
                        // and leaves 12dp for the icon, not a gap outside it.
                        Icon(
                            painterResource(R.drawable.ic_funnel),
                            "messages filter",
                            modifier = Modifier.width(16.dp).height(13.dp).padding(end = 4.dp),
                            tint = Color.Unspecified,
                        )
                        // The text colour is fixed rather than taken from the theme, so it stays
                        // the same in every theme.
                        Text(
                            text = stringResource(R.string.unread),
                            color = Color(0xFFED6666),
                            style = MaterialTheme.typography.caption,
                        )
                    }
                } else {
                    Icon(Icons.Filled.FilterList, "filter", tint = MaterialTheme.colors.primary)
                }
            }


            NotificationBellButton(
                onClick = openNotificationsScreen,
                badgeCount = notificationsBadgeCount,
            )
        },
        backgroundColor = MaterialTheme.colors.background,
        elevation = 2.dp,
    )
}
