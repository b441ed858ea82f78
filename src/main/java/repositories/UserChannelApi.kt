package repositories

import com.selderia.mobile.data.network.Result

/**
 * The block-numbers repository (implemented by BlockNumbersRepository): block or unblock a
 * contact or an unclassified channel, and ask whether a number is blocked. Each change is
 * mirrored into the local database; updateUserPreferences also flags the recent messages for
 * refreshing.
 */
interface UserChannelApi {
    suspend fun blockContact(contactId: String, updateUserPreferences: Boolean): Result<Boolean>

    suspend fun blockUnclassifiedChannel(unclassifiedChannelId: String, updateUserPreferences: Boolean): Result<Boolean>

    suspend fun unblockContact(contactId: String, updateUserPreferences: Boolean): Result<Boolean>

    suspend fun unblockUnclassifiedChannel(unclassifiedChannelId: String, updateUserPreferences: Boolean): Result<Boolean>

    suspend fun isChannelBlocked(channelValue: String): Result<Boolean>
}
