package repositories

import com.selderia.mobile.data.network.Result

/**
 * Returns the version as a String.
 */
interface VersionApi {
    suspend fun getVersion(): Result<String>
}
