/*
 * Gives the settings view models camel-case reads of snake_case DTO fields, a debug logger, and
 * the phone field's starting country, United States. The updateChannel overload sends nothing for
 * a null id and returns at once a Result.Failure built with no arguments. With an id, it forwards
 * to the repository's updateChannel.
 */
package com.selderia.mobile.presentation.viewmodels.settings

import api.UpdateVoicemailOrGreetingResponse
import app.interaction.UserNotificationSettings
import com.selderia.mobile.data.repositories.PhoneChannelRepository

/** Camel-case reads of the user's notification switches (JSON names stay snake_case). */
internal val UserNotificationSettings.missedCallEnabled: Boolean get() = missed_call
/**
 * Each read returns the field as it is; only the name changes.
 */
internal val UserNotificationSettings.taskEnabled: Boolean get() = task
internal val UserNotificationSettings.commentEnabled: Boolean get() = comment
internal val UserNotificationSettings.transcriptionEnabled: Boolean get() = transcription
/**
 * Reads the voice_mail switch.
 */
internal val UserNotificationSettings.voiceEmailEnabled: Boolean get() = voice_mail

/** The uploaded greeting/voicemail file's address. */
internal val UpdateVoicemailOrGreetingResponse.fileUrl: String get() = file_url

/** Debug log of the settings view models: prefix and message (absent values logged as "null") under the tag. */
internal object RegistryHelper {
    fun logDebug(prefix: String, message: String?, tag: String) {
        // Prefix and message are joined with no separator: prefix "save: " and message "ok" log
        // "save: ok".
        android.util.Log.d(tag, StringBuilder(prefix).append(message).toString())
    }
}

/** updateChannel for a channel whose id may be absent: nothing is sent then. */
internal suspend fun PhoneChannelRepository.updateChannel(id: String?, forward: String, record: Boolean, channelName: String) =
    if (id != null) updateChannel(id, forward, record, channelName)
    else com.selderia.mobile.data.network.Result.Failure()

/** The invited/edited user's family name (UserInfo keeps it as lastName). */
internal val app.model2.UserInfo.familyName: String get() = lastName

/** The country the phone field starts with. */
internal val com.selderia.mobile.countryselector.Country.Companion.defaultCountry: com.selderia.mobile.countryselector.Country
    get() = com.selderia.mobile.countryselector.Country.unitedStates
