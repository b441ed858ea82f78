package repositories

import app.notification.PreferredPhoneNumberResponse
import com.selderia.mobile.data.network.Result

/**
 * The preferences repository (implemented by PreferencesRepositoryImpl): the user's preferred
 * outgoing phone number, kept both on the backend (user_phonenumber/value) and in DataStore.
 */
interface TokenApi {
    /** The stored preferred number ("" when none). */
    suspend fun getPreferredPhoneNumber(): String

    suspend fun savePreferredPhoneNumberLocally(phoneNumber: String)

    /** Saves the number on the backend and, on success, locally. */
    suspend fun savePreferredPhoneNumberRemotely(phoneNumber: String): Result<PreferredPhoneNumberResponse>

    /** Reads the preferred number from the backend and stores it locally. */
    suspend fun fetchPreferences(): Result<PreferredPhoneNumberResponse>

    /** getPreferredPhoneNumber(): the preferred number as stored on the device. */
    suspend fun getPreferredPhoneNumberFromDatabase(): String = getPreferredPhoneNumber()
}
