/*
 * Holds one RingtonePlayer for incoming-call ringing. initiateSoundPoolWithSavedRingtoneUri must
 * run first to build the player, and until then start and stop do nothing. onDestroy stops
 * ringing, releases the shared player and forgets it.
 */
package com.selderia.mobile.utils.sounds

import android.content.Context
import com.selderia.mobile.twiliovoice.RingtonePlayer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import repositories.RepositoryProvider

/**
 * Rings for incoming calls with the ringtone the user chose in the settings (or the default one).
 * Its members are plain calls, for the Java call services.
 */
class AppRingtoneManager(
    private val repository: RepositoryProvider,
    private val context: Context,
) {
    private var player: RingtonePlayer? = null

    /** Reads the saved ringtone and prepares the player with it. */
    fun initiateSoundPoolWithSavedRingtoneUri() {
        // runBlocking holds the calling thread until the repository emits the stored ringtone uri.
        val uri = runBlocking { repository.getRingtoneUriFlow().first() }
        player = RingtonePlayer.getInstance(context, uri)
    }

    fun startRingtone() {
        player?.startRinging()
    }

    fun stopRingtone() {
        player?.stopRinging()
    }

    fun onDestroy() {
        stopRingtone()
        RingtonePlayer.release()
        player = null
    }
}
