package repositories

import com.selderia.mobile.data.network.Result

/**
 * Setters return nothing, so failures are not reported to the caller.
 */
interface UserChannelApi {
    suspend fun setRecordEnabled(channelId: String, enabled: Boolean)
    suspend fun setForwardEnabled(channelId: String, enabled: Boolean)
    suspend fun setVideoEnabled(channelId: String, enabled: Boolean)
    suspend fun setVoiceEnabled(channelId: String, enabled: Boolean)
    /**
     * Only this call wraps its answer in Result.
     */
    suspend fun isChannelEnabled(channelId: String): Result<Boolean>
}
