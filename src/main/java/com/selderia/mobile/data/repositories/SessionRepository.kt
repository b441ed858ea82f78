package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.local.preferences.DevicePreferences
import java.util.UUID
import repositories.TokenProvider

class SessionRepository(private val devicePreferences: DevicePreferences) : TokenProvider {
    /**
     * Each call makes a new random UUID and stores it as the session id, replacing any earlier
     * one, then returns it.
     */
    override suspend fun startNewSession(): String {
        val token = UUID.randomUUID().toString()
        devicePreferences.setSessionUuid(token)
        return token
    }
}
