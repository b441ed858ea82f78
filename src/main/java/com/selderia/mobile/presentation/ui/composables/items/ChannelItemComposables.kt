/*
 * Stateless Compose building blocks for a channel list: a pill-shaped channel button that
 * highlights when selected and can show an unread badge, a pair of shimmering loading shapes, and
 * an error row with a retry button. Each composable gets its data and callbacks as parameters and
 * keeps no state of its own, so the caller decides selection, loading and error display and
 * handles every click.
 */
package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Badge
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.selderia.mobile.presentation.ui.theme.DarkGraySurface

/**
 * Selection sets both the button background (primaryVariant, otherwise Color.Unspecified) and the
 * label colour (primary, otherwise onBackground); clicks go straight to onClick whether or not the
 * item is selected.
 */
@Composable
fun ChannelItem(
    modifier: Modifier = Modifier,
    name: String,
    selected: Boolean,
    unreadCount: Int,
    onClick: () -> Unit,
) {
    val colors = MaterialTheme.colors
    // RoundedCornerShape(50) means 50 percent, so the ends are fully round whatever the text
    // width.
    TextButton(
        onClick = onClick,
        shape = RoundedCornerShape(50),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
        colors = ButtonDefaults.textButtonColors(
            backgroundColor =
                if (selected) colors.primaryVariant else Color.Unspecified,
        ),
        modifier = modifier,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text(
                text = name,
                color = if (selected) colors.primary else colors.onBackground,
                style = MaterialTheme.typography.subtitle1,
            )
            // A count of zero or below hides the badge, so 0 shows nothing while 3 shows a badge
            // in the theme error colour.
            if (unreadCount > 0) {
                Badge(
                    backgroundColor = colors.error,
                    contentColor = colors.onError,
                ) {
                    UnreadBadgeContent(unreadCount).invoke(this)
                }
            }
        }
    }
}

// Shimmering placeholder shapes shown while a channel item is loading.
@Composable
fun ChannelActionButtons(
    modifier: Modifier = Modifier,
    selected: Boolean,
) {
    // Both boxes are centred in one Box, so the 90x16 dp bar sits over the middle of the 120x38 dp
    // pill; the modifier parameter goes only to the pill.
    Box(contentAlignment = Alignment.Center) {
        // This placeholder shows only while selected is true; otherwise the pill is an empty
        // 120x38 dp space.
        Box(
            modifier = modifier
                .size(120.dp, 38.dp)
                .placeholder(
                    visible = selected,
                    color = DarkGraySurface,
                    shape = RoundedCornerShape(50),
                    highlight = PlaceholderHighlight.shimmer(MaterialTheme.colors.background),
                ),
        )

        // The bar always shimmers, in onBackground at 5 percent alpha so it stays faint.
        Box(
            modifier = Modifier
                .height(16.dp)
                .width(90.dp)
                .placeholder(
                    visible = true,
                    color = MaterialTheme.colors.onBackground.copy(alpha = 0.05f),
                    shape = RoundedCornerShape(25),
                    highlight = PlaceholderHighlight.shimmer(MaterialTheme.colors.background),
                ),
        )
    }
}

@Composable
fun NetworkErrorView(
    modifier: Modifier = Modifier,
    isNetworkError: Boolean,
    retry: () -> Unit,
) {
    // Both texts are looked up by numeric string resource id; the second is added in parentheses
    // only when isNetworkError is true.
    val message = stringResource(2131886505)
    val networkErrorSuffix =
        if (isNetworkError) " (" + stringResource(2131886636) + ")" else ""

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the left edge is padded; SpaceBetween pushes the retry button to the far end of the
        // row.
        Text(
            text = message + networkErrorSuffix,
            modifier = Modifier.padding(16.dp, 0.dp, 0.dp, 0.dp),
            style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.error),
        )
        TextButton(onClick = retry) {
            // With a null content description, accessibility services read no label for the
            // refresh icon.
            Icon(imageVector = Icons.Default.Refresh, contentDescription = null)
        }
    }
}
