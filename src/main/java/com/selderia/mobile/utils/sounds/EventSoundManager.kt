package com.selderia.mobile.utils.sounds

import android.content.Context
import android.media.AudioAttributes
import android.media.Ringtone
import android.media.RingtoneManager

/**
 * Plays the short sounds for live events (a new inbox message, an in-app notification, a
 * team-chat message). The sounds are prepared by initSoundPool and freed by release.
 */
class EventSoundManager(private val context: Context) {
    private var messageSound: Ringtone? = null
    private var notificationSound: Ringtone? = null

    fun initSoundPool() {
        release()
        val attributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        messageSound = RingtoneManager.getRingtone(context, uri)?.apply { audioAttributes = attributes }
        notificationSound = RingtoneManager.getRingtone(context, uri)?.apply { audioAttributes = attributes }
    }

    fun playNewMessageSound() = play(messageSound)

    fun playNewNotificationSound() = play(notificationSound)

    fun playNewTeamChatMessageSound() = play(messageSound)

    fun release() {
        messageSound?.stop()
        notificationSound?.stop()
        messageSound = null
        notificationSound = null
    }

    private fun play(sound: Ringtone?) {
        if (sound == null) return
        if (sound.isPlaying) sound.stop()
        sound.play()
    }
}
