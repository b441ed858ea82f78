package com.selderia.mobile.data.repositories

import com.twilio.voice.Voice
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

suspend fun ProducerScope<Boolean>.logOutUser(repository: AuthRepository) {


    // The FCM token is read once here and passed both to the sign-in check and to Voice
    // unregistration.
    val fcmToken = repository.getFcmToken().first()

    val authDetails = repository.userPrefs.authDetailsFlow.first()

    val token = repository.userPrefs.accessTokenFlow.first()
    val userId = authDetails?.user?.id

    // This short-circuits, so the sign-in check never runs without a user id, and logout then
    // emits false.
    val isSignInSuccessful = userId != null &&
            repository.isSignInSuccessful(fcmToken, userId)

    //Unregistering Twilio Voice
    if (authDetails != null && isSignInSuccessful) {
        val listener = VoiceUnregistrationListener()
        try {
            Voice.unregister(
                token,
                Voice.RegistrationChannel.FCM,
                fcmToken,
                listener
            )
            // True is emitted right after the unregister call returns, before its listener reports
            // a result, and before local data is cleared.
            A.l0_2.F(this, true)

            // Blocks until the stored user data and the database are cleared
            runBlocking {
                repository.userPrefs.clear()
                repository.database.clearDataBase()
                repository.analyticsManager.reset()
            }

        } catch (e: Exception) {
            A.l0_2.F(this, false) // Error
        }
    } else {
        // Nothing to unregister, just emit false
        A.l0_2.F(this, false)
    }


    // Exceptions from awaitClose are printed and swallowed, so the producer finishes normally.
    try {
        // Keep the Flow active until the channel is closed or the collection is cancelled.
        awaitClose {
            channel.close(null)
        }
    } catch (e: Exception) {
        e.printStackTrace()

    }


}
