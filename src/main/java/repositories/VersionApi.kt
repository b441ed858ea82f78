package repositories

import com.selderia.mobile.data.network.Result

/**
 * The token repository: exchanges the stored refresh token for a new access token and returns
 * the refresh token the server sent back.
 */
interface VersionApi {
    suspend fun refreshToken(): Result<String>
}
