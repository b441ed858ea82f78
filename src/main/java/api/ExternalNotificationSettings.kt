/*
 * Five on/off notification flags; missed_call and voice_mail are mapped keys, and the others
 * serialize under their own names.
 */
package api

import com.google.gson.annotations.SerializedName

data class ExternalNotificationSettings(
    @SerializedName("missed_call")  private val missedCall: Boolean,
    @SerializedName("voice_mail") private val voiceMail: Boolean,
    private val transcription: Boolean,
    private val comment: Boolean,
    private val task: Boolean
)
