package repositories

import app.persona.MessageCharacter
import app.persona.MessageTone
import com.selderia.mobile.data.repositories.RingtoneUriFlow
import com.selderia.mobile.data.repositories.SubscriptionPlanFlow
import com.selderia.mobile.data.repositories.SupportAgentFlow
import kotlinx.coroutines.flow.Flow

/**
 * The device-settings repository (implemented by SettingsRepository): the call ringtone, the
 * reformulation tone and character, and the "don't ask to draw over apps" flag.
 */
interface RepositoryProvider {
    /** The reformulation character; CUSTOMER_SUPPORT_AGENT by default. */
    val reformulationCharacterFlow: SupportAgentFlow

    /** The reformulation tone; PROFESSIONAL by default. */
    val reformulationToneFlow: SubscriptionPlanFlow

    val doNotAskDrawOverAppsFlow: Flow<Boolean>

    suspend fun setReformulationTone(tone: MessageTone)

    suspend fun setReformulationCharacter(character: MessageCharacter)

    /** The call ringtone; the default ringtone while none was chosen. */
    fun getRingtoneUriFlow(): RingtoneUriFlow

    suspend fun saveRingtoneUri(ringtone: String)

    suspend fun setDoNotAskDrawOverAppsSetting()
}
