/*
 * Wraps a video play request as a no-argument function, so it can go wherever a plain () -> Unit
 * is expected.
 */
package com.selderia.mobile.presentation.ui.composables.conversation

import androidx.media3.exoplayer.ExoPlayer
import app.interaction.Interaction
import app.interaction.InteractionBodyItem

class PlayVideoAction(
    private val playVideoItem: (String, String, Long) -> Unit,
    private val interaction: Interaction,
    private val interactionBodyItem: InteractionBodyItem,
    private val exoPlayer: ExoPlayer
) : () -> Unit {
    override fun invoke() {
        // The player position is read each time this is called, not when the object is built.
        playVideoItem(interaction.id, "${interactionBodyItem.content}", exoPlayer.currentPosition)
    }

}
