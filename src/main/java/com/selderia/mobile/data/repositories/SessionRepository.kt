/*
 * Creates random UUID session ids, saving each to device preferences and caching it in memory for
 * token lookups.
 */
package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.local.preferences.DevicePreferences
import java.util.UUID
import repositories.TokenProvider
import com.selderia.mobile.data.local.preferences.setSessionUuid

class SessionRepository(private val devicePreferences: DevicePreferences) : TokenProvider {
    override suspend fun startNewSession(): String {
        val token = UUID.randomUUID().toString()
        devicePreferences.setSessionUuid(token)
        sessionToken = token
        return token
    }

    /** The session id this repository last started, null before the first. */
    private var sessionToken: String? = null

    /**
     * Null until a session is started; the id saved in preferences is never read back here.
     */
    override suspend fun getToken(): String? = sessionToken

    /**
     * Always generates a new id rather than restoring an earlier one.
     */
    override suspend fun loadSession(): String = startNewSession().also { sessionToken = it }
}
