package com.selderia.mobile.presentation.viewmodels.teamchat

import kotlinx.coroutines.delay

// Counts down once per second for three ticks, then runs the action.
suspend fun TeamChatConversationViewModel.CountdownCoroutine(performAction: () -> Unit) {
    // Decrements three times, so a value starting at 3 ends at 0 before the action runs.
    repeat(3) {
        delay(1000L)
        countdownValue.value--
    }
    isCountingDown.value = false
    performAction()
}
