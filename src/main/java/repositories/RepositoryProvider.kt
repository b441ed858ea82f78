package repositories

import app.writing.MessageCharacter
import app.writing.MessageTone
import com.selderia.mobile.data.local.preferences.DoNotAskDrawOverAppsFlow
import com.selderia.mobile.data.repositories.RingtoneUriFlow
import com.selderia.mobile.data.repositories.SubscriptionPlanFlow
import com.selderia.mobile.data.repositories.SupportAgentFlow

/**
 * Gives access to settings flows and stored local preferences.
 */
interface RepositoryProvider {
    val supportAgentFlow: SupportAgentFlow
    fun getSubscriptionPlanFlow(): SubscriptionPlanFlow
    fun getDoNotAskDrawOverAppsFlow(): DoNotAskDrawOverAppsFlow
    suspend fun setRingtone(ringtone: String)
    /**
     * Suspends; call it from a coroutine.
     */
    suspend fun clearLocalData()
    suspend fun setMessageTone(tone: MessageTone)
    fun getRingtoneUriFlow(): RingtoneUriFlow
    suspend fun setMessageCharacter(character: MessageCharacter)
}
