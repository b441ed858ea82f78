/*
 * Fills a lazy grid with one video cell per body item of an interaction, and every cell shares one
 * ExoPlayer and one loading state. Each cell is a VideoItemView built from a VideoItem made of the
 * interaction id and the item's content string. A click hands the interaction id, that content
 * string and the player's current position to playVideoItem.
 */
package com.selderia.mobile.presentation.ui.composables.conversation

import com.selderia.mobile.presentation.ui.composables.media.video.VideoItemView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import app.media.VideoItem
import app.interaction.Interaction
import app.interaction.InteractionBodyItem

class VideoGridContentLambda(
    private val interactionVideoState: SnapshotStateList<InteractionBodyItem>,
    private val interaction: Interaction,
    private val playingItemIndex: String?,
    private val exoPlayer: ExoPlayer,
    private val isExoPlayerLoadingState: State<Boolean>,
    private val playVideoItem: (String,String,Long)->Unit
) : (LazyGridScope) -> Unit {
    override fun invoke(lazyGrid: LazyGridScope) {
        lazyGrid.items(interactionVideoState) { videoBody ->

            val videoModifier = Modifier.fillMaxWidth(1f).padding(1.dp)
            val videoItem = VideoItem(interaction.id, videoBody.content.toString())
            VideoItemView(
                modifier = videoModifier,
                videoItem = videoItem,
                playingItemIndex = playingItemIndex,
                exoPlayer = exoPlayer,
                onClick = {
                    playVideoItem(interaction.id, videoBody.content.toString(), exoPlayer.currentPosition)
                },
                isLoadingState = isExoPlayerLoadingState
            )
        }
    }

}
