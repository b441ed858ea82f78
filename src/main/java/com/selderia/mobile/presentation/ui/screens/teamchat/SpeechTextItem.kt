/*
 * Lazy list row content that renders a SpeechRecordingItem showing the speech text fixed at
 * construction.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selderia.mobile.presentation.ui.composables.teamchat.conversation.items.SpeechRecordingItem

class SpeechTextItem(
    private val speechText: String
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        SpeechRecordingItem(
            speechText = speechText
        )
    }
}
