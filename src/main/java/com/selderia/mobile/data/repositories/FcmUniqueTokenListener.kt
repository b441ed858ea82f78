/*
 * Receives the completion of a Firebase token task, forwards a successful non-null token to the
 * producer, and logs a failure.
 */
package com.selderia.mobile.data.repositories

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.channels.ProducerScope

/**
 * Hands the token Firebase answers with to the producer of FcmTokenLookup; a failed lookup sends
 * nothing (the producer stays open, as the lookup leaves it).
 */
internal class FcmUniqueTokenListener(
    private val producerScope: ProducerScope<String>,
) : OnCompleteListener<String> {
    /**
     * Uses trySend, which returns at once, because onComplete is not a coroutine and cannot
     * suspend.
     */
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) {
            task.result?.let { producerScope.trySend(it) }
        } else {
            Log.d("AuthRepository", "getFCMTokenFromPreferencesOrFromFirebase: failed", task.exception)
        }
    }
}
