/*
 * Embeds a media3 PlayerView, inflated from an XML layout, in Compose and attaches it to the given
 * ExoPlayer. Changes in the controller's visibility are passed to the caller as a Boolean.
 */
package com.selderia.mobile.presentation.ui.composables.media.video

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.OptIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.selderia.mobile.R

@OptIn(UnstableApi::class)
@Composable
fun PlayerViewHost(
    modifier: Modifier = Modifier,
    exoPlayer: ExoPlayer,
    onControllerVisibilityChanged: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    // remember keeps one inflated view across recompositions. The AndroidView factory returns that
    // instance, so the listener and player are set on it only once while it stays remembered.
    val playerView = remember {
        LayoutInflater.from(context).inflate(R.layout.player_view, null, false)
            .findViewById<PlayerView>(R.id.product_video_player_view)!!
            .also {
                it.setControllerVisibilityListener(
                    PlayerView.ControllerVisibilityListener { visibility ->
                        onControllerVisibilityChanged(visibility == View.VISIBLE)
                    },
                )
                it.player = exoPlayer
            }
    }
    AndroidView(
        factory = {
            playerView
        },
        modifier = modifier,
    )
}
