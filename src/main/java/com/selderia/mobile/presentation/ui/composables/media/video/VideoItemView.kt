/*
 * Draws one video tile; a tile counts as playing when its id equals playingItemIndex. It shows a
 * spinner while that item loads, the live player once loaded, and a thumbnail otherwise. A
 * clickable icon is laid over the tile whenever the controller is visible or the tile is not the
 * playing one. Controller visibility from PlayerViewHost feeds a local state that drives this
 * overlay.
 */
package com.selderia.mobile.presentation.ui.composables.media.video

import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import app.media.VideoItem

@Composable
fun VideoItemView(
    modifier: Modifier = Modifier,
    videoItem: VideoItem,
    playingItemIndex: String?,
    exoPlayer: ExoPlayer,
    onClick: () -> Unit,
    isLoadingState: State<Boolean>,
) {
    val isThisVideoPlaying = playingItemIndex == videoItem.id
    // The state is local to each tile and starts false, so a newly playing tile shows no overlay
    // until its controller first reports.
    val isPlayerUiVisible = remember { mutableStateOf(false) }

    // A non-playing tile always gets the overlay. A playing tile gets it only while
    // isPlayerUiVisible is true.
    val showOverlay = isPlayerUiVisible.value || videoItem.id != playingItemIndex

    Box(
        modifier = modifier
            .background(Color.Black, MaterialTheme.shapes.medium)
            .clip(MaterialTheme.shapes.medium),
        contentAlignment = Alignment.Center,
    ) {
        when {
            // This case must come before the plain playing case, or the player would show while
            // the item is still loading.
            isThisVideoPlaying && isLoadingState.value -> {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }

            isThisVideoPlaying -> {
                PlayerViewHost(
                    modifier = Modifier.background(Color.Black, RectangleShape),
                    exoPlayer = exoPlayer,
                    onControllerVisibilityChanged = {
                        // While the overlay is hidden, any controller event shows it again
                        if (isPlayerUiVisible.value) {
                            isPlayerUiVisible.value = it
                        } else {
                            isPlayerUiVisible.value = true
                        }
                    },
                )
            }

            else -> {
                Thumbnail(
                    url = videoItem.thumbnail,
                )
            }
        }

        // The overlay is hidden only for the playing tile while it loads, so it never covers the
        // spinner. Other tiles keep their icon whatever the loading state.
        if (showOverlay && (!isLoadingState.value || !isThisVideoPlaying)) {
            val playPauseIcon = if (isThisVideoPlaying) {
                2131231103
            } else {
                2131231113
            }

            Icon(
                painter = painterResource(playPauseIcon),
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(72.dp)
                    .clip(CircleShape)
                    .clickable(onClick = onClick),
                tint = Color.Unspecified,
                contentDescription = "",
            )
        }
    }
}
