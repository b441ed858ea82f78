package repositories

/**
 * May return null, unlike TokenApi.getToken.
 */
interface TokenProvider {
    suspend fun getToken(): String?
}
