/*
 * Handles a failed participants request by logging its error body only, so earlier participants
 * stay in place.
 */
package com.selderia.mobile.presentation.viewmodels.teamchat

import android.util.Log
import com.selderia.mobile.data.network.Result

/**
 * Error handler for participants.
 */
internal class ParticipantsErrorHandler : suspend (Result.Failure) -> Unit {
    override suspend fun invoke(it: Result.Failure) {
        Log.e("TeamChatConversationVM", "getRoomParticipants: ${it.errorBody}")
    }
}
