package com.selderia.mobile.data.repositories

import com.twilio.voice.Voice
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Logs the user out: unregisters the device from Twilio Voice, then clears the stored user data,
 * the database and the analytics identity. Emits true once the user is logged out, false when
 * nobody was signed in or the unregistration failed.
 */
class LogOutUserRoutine(private val repository: AuthRepository) {

    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        // The FCM token is read once here and passed to Voice unregistration.
        val fcmToken = repository.userPrefs.firebaseTokenFlow.first() ?: ""

        val user = repository.userPrefs.user.first()

        val token = repository.userPrefs.twilioTokenFlow.first() ?: ""

        //Unregistering Twilio Voice
        if (user != null) {
            val listener = VoiceUnregistrationListener()
            try {
                Voice.unregister(
                    token,
                    Voice.RegistrationChannel.FCM,
                    fcmToken,
                    listener
                )
            } catch (e: Exception) {
                collector.emit(false) // Error
                return
            }
            // Runs after the unregister call returns, before its listener reports a result.
            repository.userPrefs.clear()
            repository.database.clearDataBase()
            repository.analyticsManager.stop()
            collector.emit(true)
        } else {
            // Nothing to unregister, just emit false
            collector.emit(false)
        }
    }
}
