/*
 * Stores user settings in the settings DataStore: ringtone URI, draw-over-apps opt-out, and
 * reformulation character and tone. Each getter wraps the store's data flow in a small mapping
 * flow, and each setter is a suspend edit writing one key, so a collected flow reflects any
 * setter's change after the edit commits. The public keys in the companion let those flow classes
 * read the same entries.
 */
package com.selderia.mobile.data.local.preferences

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow

class SettingsPreferences(
    private val context: Context,
) {
    /**
     * Getters build a new flow object per access; nothing is cached or shared between collectors.
     */
    val callsRingtoneUriFlow: Flow<String?> get() = CallsRingtoneUriFlow(context.settingsDataStore.data)
    val doNotAskDrawOverAppsFlow: Flow<Boolean> get() = DoNotAskDrawOverAppsFlow(context.settingsDataStore.data)
    val reformulationCharacterFlow: Flow<String?> get() = ReformulationCharacterFlow(context.settingsDataStore.data)
    val reformulationToneFlow: Flow<String?> get() = ReformulationToneFlow(context.settingsDataStore.data)

    /**
     * Only writes true; nothing here clears the flag back to false.
     */
    suspend fun setDoNotAskDrawOverApps() {
        val value = true
        context.settingsDataStore.edit {
            it[doNotAskDrawOverAppsKey] = value
        }
    }

    /**
     * Stores the string as given; no URI parsing or validation happens here.
     */
    suspend fun setCallsRingtoneUri(uriString: String) {
        context.settingsDataStore.edit {
            it[callsRingtoneUriStringKey] = uriString
        }
    }

    suspend fun setReformulationCharacter(character: String) {
        context.settingsDataStore.edit {
            it[reformulationCharacterKey] = character
        }
    }

    suspend fun setReformulationTone(tone: String) {
        context.settingsDataStore.edit {
            it[reformulationToneKey] = tone
        }
    }

    companion object {
        private val DO_NOT_ASK_DRAW_OVER_APPS = booleanPreferencesKey("do_not_ask_draw_over_apps")
        private val CALLS_RINGTONE_URI_STRING = stringPreferencesKey("calls_ringtone_uri_string")
        private val REFORMULATION_CHARACTER = stringPreferencesKey("reformulation_character")
        private val REFORMULATION_TONE = stringPreferencesKey("reformulation_tone")

        val doNotAskDrawOverAppsKey: Preferences.Key<Boolean> = DO_NOT_ASK_DRAW_OVER_APPS
        val callsRingtoneUriStringKey: Preferences.Key<String> = CALLS_RINGTONE_URI_STRING
        val reformulationCharacterKey: Preferences.Key<String> = REFORMULATION_CHARACTER
        val reformulationToneKey: Preferences.Key<String> = REFORMULATION_TONE
    }
}
