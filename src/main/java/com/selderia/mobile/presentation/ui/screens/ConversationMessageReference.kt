/*
 * Wraps the conversation view model as a three-argument callback that starts audio playback with
 * the given URL, id and elapsed time.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel

class ConversationMessageReference(
    private val receiver: ConversationViewModel,
) : (String, String, Long) -> Unit {
    override fun invoke(
        url: String,
        direction: String,
        elapsedTime: Long,
    ) {
        // The second argument, named direction, is passed on as audioId.
        receiver.onPlayAudioClick(audioVideoProgress = elapsedTime, audioUrl = url, audioId = direction)
    }
}
