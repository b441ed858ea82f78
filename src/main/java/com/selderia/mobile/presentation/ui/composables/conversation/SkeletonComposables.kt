/*
 * Draws a loading skeleton for a conversation while real messages are absent. SkeletonList stacks
 * fifteen SkeletonItem bubbles from the top of a full-size box with 16dp side margins. Each item
 * picks a random width and height once and keeps them through recomposition. The width also
 * decides whether the bubble sits at the start or end edge, giving a mix like sent and received
 * messages. Every bubble is an accompanist placeholder with a gray shimmer.
 */
package com.selderia.mobile.presentation.ui.composables.conversation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.shimmer
import kotlin.random.Random
import kotlin.random.nextInt

@Composable
fun SkeletonList() {
    Box(
        modifier = Modifier.fillMaxSize()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart
    ){
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The count is fixed at 15 and the Column does not scroll, so it does not adjust to
            // screen height.
            repeat(15) {
                SkeletonItem()
            }
        }
    }
}

@Composable
fun SkeletonItem() {
    // remember keeps the value across recompositions so bubbles don't change size on every redraw;
    // a new item instance draws new numbers. Both ends of 100..200 are included.
    val randomWidth = remember { Random.nextInt(100..200) }
    val randomHeight = remember { Random.nextInt(40..100) }

    // Widths 100 to 149 count as sent and align to Start, widths 150 to 200 align to End; for
    // example 120 goes to Start and 180 goes to End, about half each.
    val isSentByCurrentUser = randomWidth < 150

    // fillMaxWidth(1f) gives the Column the full row, so horizontalAlignment can push the bubble
    // to either edge.
    Column(
        modifier = Modifier
            .padding(vertical = 10.dp)
            .fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = if (isSentByCurrentUser) Alignment.Start else Alignment.End
    ) {
        // The placeholder is always visible, drawing the Spacer's random size in onBackground at
        // 10% alpha with a gray shimmer sweeping over it.
        Surface(
            modifier = Modifier.padding(vertical = 8.dp),
            shape = MaterialTheme.shapes.small,
            content = {
                Spacer(
                    modifier = Modifier
                        .width(randomWidth.dp)
                        .height(randomHeight.dp)
                        .placeholder(
                            visible = true,
                            color = MaterialTheme.colors.onBackground.copy(alpha = 0.1f),
                            shape = MaterialTheme.shapes.small,
                            highlight = PlaceholderHighlight.shimmer(Color.Gray)
                        )
                )
            }
        )

        // Adds a fixed 5dp gap below the bubble.
        Spacer(modifier = Modifier.height(5.dp))

        Surface(
            shape = MaterialTheme.shapes.small,
            content = {}
        )
    }
}
