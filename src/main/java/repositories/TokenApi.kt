package repositories

import app.notification.PreferredPhoneNumberResponse
import com.selderia.mobile.data.network.Result

/**
 * getToken returns a non-null String, unlike TokenProvider.getToken.
 */
interface TokenApi {
    suspend fun getToken(): String
    suspend fun revokeToken(token: String)
    suspend fun getPhoneNumber(): Result<PreferredPhoneNumberResponse>
    suspend fun getPreferredPhoneNumber(channelValue: String): Result<PreferredPhoneNumberResponse>
}
