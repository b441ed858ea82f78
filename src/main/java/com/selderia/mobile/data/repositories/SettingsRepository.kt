package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.local.preferences.SettingsPreferences
import models.MessageCharacter
import models.MessageTone
import repositories.RepositoryProvider

/**
 * Each property getter builds a new flow wrapper on every read around the matching preferences
 * flow. Callers that keep a reference should hold the returned flow rather than re-reading the
 * property, to avoid extra wrapper objects.
 */
class SettingsRepository(private val settingsPreferences: SettingsPreferences) : RepositoryProvider {
    override val profilePrefs
        get() = SubscriptionPlanFlow(settingsPreferences.reformulationToneFlow)

    override val displayPrefs
        get() = RingtoneUriFlow(settingsPreferences.callsRingtoneUriFlow)

    override suspend fun updateDisplayPrefs(tone: MessageTone) {
        settingsPreferences.setReformulationTone(tone.value)
    }

    override suspend fun updateProfilePrefs(character: MessageCharacter) {
        settingsPreferences.setReformulationCharacter(character.value)
    }

    override val notificationPrefs
        get() = settingsPreferences.doNotAskDrawOverAppsFlow

    override suspend fun setFirebaseToken(token: String) {
        settingsPreferences.setCallsRingtoneUri(token)
    }

    override suspend fun clearSession() {
        settingsPreferences.setDoNotAskDrawOverApps()
    }

    override val syncPrefs
        get() = SupportAgentFlow(settingsPreferences.reformulationCharacterFlow)
}
