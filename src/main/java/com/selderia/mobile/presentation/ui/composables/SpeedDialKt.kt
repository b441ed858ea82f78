/*
 * Renders a Jetpack Compose speed-dial: a main floating button whose icon turns between 0 and 45
 * degrees and, while expanded, a column of smaller item buttons stacked above it. ExpandableFab
 * keeps no open/closed state of its own. The caller passes toState and gets each requested change
 * through stateChanged, and nothing changes until the caller passes the new state back in.
 * SmallFabItem draws each item row and hands the tapped item to onFabItemClicked. Badges show on
 * an item or on the main button only for a count above zero.
 */
package com.selderia.mobile.presentation.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.core.spring

/**
 * Draws one item row: an optional grey label chip, a 16 dp gap, then a button sized in dp from the
 * Float size. A click passes the whole FabItem, not its index, to the callback.
 */
@Composable
fun SmallFabItem(
    modifier: Modifier = Modifier,
    item: FabItem,
    showLabel: Boolean,
    onFabItemClicked: (FabItem) -> Unit,
    size: Float
) {
    Row(
        modifier = modifier, verticalAlignment = Alignment.CenterVertically
    ) {
        if (showLabel) {
            // A null label becomes empty text, so when showLabel is true a small padded grey chip
            // still appears with no words in it.
            Text(
                text = item.label.orEmpty(),
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .background(Color.Gray)
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                style = MaterialTheme.typography.button.copy(color = Color.White)
            )
            Spacer(Modifier.width(16.dp))
        }
        // A null, zero or negative count falls to the else branch, which draws the same button
        // without a badge.
        if (item.badgeCount != null && item.badgeCount!! > 0)
        {
            BadgedBox(badge = {
                Badge(backgroundColor = MaterialTheme.colors.primary) {
                    // The count is shown as is, with no cap; a count of 150 shows "150".
                    Text(text = "${item.badgeCount}")
                }
            }) {
                FloatingActionButton(
                    modifier = Modifier
                        .size(size.dp),
                    onClick = { onFabItemClicked(item) },
                    backgroundColor = MaterialTheme.colors.secondary
                ) {
                    Icon(
                        imageVector = item.icon,
                        contentDescription = null
                    )
                }
            }
        } else {
            FloatingActionButton(
                modifier = Modifier
                    .size(size.dp),
                onClick = { onFabItemClicked(item) },
                backgroundColor = MaterialTheme.colors.secondary
            ) {
                Icon(
                    imageVector = item.icon,
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Sizes are plain Floats turned into dp; the defaults give a 56 dp main button and 40 dp items.
 */
@Composable
fun ExpandableFab(
    modifier: Modifier = Modifier,
    fabIcon: ImageVector,
    items: List<FabItem>,
    toState: FabButtonState,
    showLabels: Boolean = true,
    stateChanged: (FabButtonState) -> Unit,
    onFabItemClicked: (FabItem) -> Unit,
    mainFabSize: Float = 56f,
    smallFabSize: Float = 40f,
    badgeCount: Int? = null
) {

    // Drives only the icon rotation; the list, the overlay and the toggle handlers use toState at
    // once, without animation.
    val transition = updateTransition(targetState = toState)

    // Springs the icon to 45 degrees when expanding and back to 0 when collapsing; both
    // main-button branches read this value.
    val rotation by transition.animateFloat(
        transitionSpec = { spring() },
        label = "FloatAnimation"
    ) {
        when (it) {
            FabButtonState.EXPANDED -> 45f
            FabButtonState.COLLAPSED -> 0f
        }
    }

    // While expanded, the row fills the screen and a tap anywhere toggles the state
    val rowModifier = if (toState == FabButtonState.EXPANDED) {
        // The remembered interaction source stays the same across recompositions, and a null
        // indication means the full-screen tap shows no ripple.
        modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // Toggles from toState, the state last requested, not the state the animation last
                // settled in, so a tap during an animation flips relative to the pending target.
                stateChanged(
                    if (toState == FabButtonState.EXPANDED) FabButtonState.COLLAPSED else FabButtonState.EXPANDED
                )
            }
    } else {
        modifier
    }

    // End arrangement and bottom alignment put the column in the bottom-end corner of the row,
    // which is the screen's corner once the expanded row fills it.
    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Bottom
    ) {
        Column(horizontalAlignment = Alignment.End) {
            if (toState == FabButtonState.EXPANDED) {
                // Items stack in list order from the top, so the first item is farthest from the
                // main button.
                items.forEach {
                    // With the default sizes, the 8 dp end padding centres items over the main
                    // button: a 40 dp item's centre sits 8 + 20 = 28 dp from the end, the same as
                    // a 56 dp button's centre at 56 / 2 = 28 dp.
                    SmallFabItem(
                        modifier = Modifier.padding(end = 8.dp),
                        item = it,
                        showLabel = showLabels,
                        onFabItemClicked = onFabItemClicked,
                        size = smallFabSize
                    )
                    // The spacer also follows the last item, leaving a 20 dp gap above the main
                    // button.
                    Spacer(Modifier.height(20.dp))
                }
            }

            // The main badge shows only while collapsed, so expanding hides it even when
            // badgeCount is positive.
            if (toState == FabButtonState.COLLAPSED && badgeCount != null && badgeCount > 0)
                BadgedBox(badge = {
                    Badge(backgroundColor = MaterialTheme.colors.primary) {
                        Text(text = "$badgeCount")
                    }
                }) {
                    // This branch is reached only when collapsed, so in practice this click always
                    // requests EXPANDED.
                    FloatingActionButton(
                        onClick = {
                            stateChanged(
                                if (toState == FabButtonState.EXPANDED) FabButtonState.COLLAPSED else FabButtonState.EXPANDED
                            )
                        },
                        modifier = Modifier
                            .size(mainFabSize.dp),
                        backgroundColor = MaterialTheme.colors.secondary
                    ) {
                        Icon(
                            imageVector = fabIcon,
                            contentDescription = null,
                            modifier = Modifier
                                .rotate(rotation)
                        )
                    }
                }
            else {
                // Covers the expanded state, and also the collapsed state when there is no
                // positive badge count.
                FloatingActionButton(
                    onClick = {
                        stateChanged(
                            if (toState == FabButtonState.EXPANDED) {
                                FabButtonState.COLLAPSED
                            } else {
                                FabButtonState.EXPANDED
                            }
                        )
                    },
                    modifier = Modifier
                        .size(mainFabSize.dp),
                    backgroundColor = MaterialTheme.colors.secondary
                ) {
                    Icon(
                        imageVector = fabIcon,
                        contentDescription = null,
                        modifier = Modifier
                            .rotate(rotation)
                    )
                }
            }
        }
    }
}
