/*
 * Supplies the messaging token to a producer: a token stored in preferences is sent directly, and
 * otherwise Firebase is asked asynchronously through a listener that holds the same producer.
 */
package com.selderia.mobile.data.repositories
import com.selderia.mobile.data.local.preferences.tokenFlow

import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.firstOrNull

private class FcmTokenLookup(
    private val repository: AuthRepository,
) {
    suspend operator fun invoke(producerScope: ProducerScope<String>) {
        repository.userPrefs.tokenFlow.firstOrNull().orEmpty().also {
            Log.d("AuthRepository", "getFCMTokenFromPreferencesOrFromFirebase: from prefs $it")
        }.let { token ->
            if (token.isEmpty()) {
                FirebaseMessaging.getInstance().token.addOnCompleteListener(
                    FcmUniqueTokenListener(producerScope)
                )
            } else {
                producerScope.trySend(token)
            }
        }

        // Suspends until the channel closes, which keeps the producer open for the asynchronous
        // Firebase callback.
        producerScope.awaitClose {
        }
    }

}
