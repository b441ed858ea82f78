package repositories

/**
 * May return null, unlike TokenApi.getToken.
 */
interface TokenProvider {
    suspend fun getToken(): String?

    /** Starts a new session (a fresh id, stored as the session id) and returns its id. */
    suspend fun startNewSession(): String

    /** The name the auth view model calls: starts the session of this app run. */
    suspend fun loadSession(): String
}
