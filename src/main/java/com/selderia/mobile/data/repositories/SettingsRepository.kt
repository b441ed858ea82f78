/*
 * Exposes app settings held in SettingsPreferences as flows and suspend setters. The tone,
 * ringtone and character flows are wrapped in SubscriptionPlanFlow, RingtoneUriFlow or
 * SupportAgentFlow, and each setter writes one preference.
 */
package com.selderia.mobile.data.repositories

import app.persona.MessageCharacter
import app.persona.MessageTone
import com.selderia.mobile.data.local.preferences.SettingsPreferences
import repositories.RepositoryProvider

class SettingsRepository(private val settingsPreferences: SettingsPreferences) : RepositoryProvider {
    /**
     * The custom getter builds a new wrapper around the same preference flow on every access.
     */
    override val reformulationToneFlow
        get() = SubscriptionPlanFlow(settingsPreferences.reformulationToneFlow)

    override fun getRingtoneUriFlow() = RingtoneUriFlow(settingsPreferences.callsRingtoneUriFlow)

    override suspend fun setReformulationTone(tone: MessageTone) {
        // Only the tone's value is stored, not the MessageTone object itself.
        settingsPreferences.setReformulationTone(tone.value)
    }

    override suspend fun setReformulationCharacter(character: MessageCharacter) {
        settingsPreferences.setReformulationCharacter(character.value)
    }

    /**
     * This flow is returned unwrapped, unlike the tone and character flows.
     */
    override val doNotAskDrawOverAppsFlow
        get() = settingsPreferences.doNotAskDrawOverAppsFlow

    override suspend fun saveRingtoneUri(ringtone: String) {
        settingsPreferences.setCallsRingtoneUri(ringtone)
    }

    override suspend fun setDoNotAskDrawOverAppsSetting() {
        settingsPreferences.setDoNotAskDrawOverApps()
    }

    override val reformulationCharacterFlow
        get() = SupportAgentFlow(settingsPreferences.reformulationCharacterFlow)
}
