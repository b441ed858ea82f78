package repositories

import U9.F_2
import X9.M_2
import X9.Y_2
import android.net.Uri
import api.MyProfileResponse
import api.UpdateAvatarResponse
import app.interaction.ApiResponse
import app.model2.User
import com.selderia.mobile.data.local.preferences.BooleanPreferenceFlowFalse
import com.selderia.mobile.data.local.preferences.DisplayPreferences
import com.selderia.mobile.data.local.preferences.JsonObjectFlow
import com.selderia.mobile.data.local.preferences.SanitizedStringFlow
import com.selderia.mobile.data.local.preferences.SettingsPreferences2
import com.selderia.mobile.data.network.Result

/**
 * Mixes preference flows, session handling and remote user and profile calls.
 */
interface ServiceRepository {
    val BooleanPreferenceFlow: BooleanPreferenceFlowFalse
    val displayPreferences: DisplayPreferences
    val jsonObjectFlow: JsonObjectFlow
    val sanitizedStringFlow: SanitizedStringFlow
    val settingsPreferences: SettingsPreferences2
    val sessionFlow: M_2
    /**
     * The flow may emit null when there is no user.
     */
    fun userFlow(scope: F_2): Y_2<User?>

    suspend fun getAvatarUrl(recordingSid: String): Result<ApiResponse<String>>

    suspend fun changePassword(
        email: String,
        newPassword: String
    ): Result<ApiResponse<Any>?>

    suspend fun clearSession()
    suspend fun updateProfile(
        from: String,
        firstname: String,
        lastname: String,
        password: String
    ): Result<ApiResponse<Any>>

    /**
     * Returns null when there is no current user, without a Result wrapper.
     */
    suspend fun getCurrentUser(): User?
    suspend fun getUser(id: String?): Result<User>

    suspend fun getMyProfile(): Result<MyProfileResponse>

    suspend fun saveNotificationSettings(
        oldTheme: String,
        tenantId: String,
        userId: List<String>
    )

    suspend fun updateAvatar(
        recordingSid: String,
        imageFile: Uri
    ): Result<ApiResponse<UpdateAvatarResponse>>

    suspend fun getUsers(): Result<List<User>>
    /**
     * id and firstName accept null.
     */
    suspend fun updateUser(id: String?, firstName: String?): Result<ApiResponse<Any>>

    suspend fun deleteUser(id: String): Result<ApiResponse<Any>>
    /**
     * Every field except status and locked accepts null.
     */
    suspend fun updateAccount(
        status: Boolean,
        locked: Boolean,
        userId: String?,
        firstname: String?,
        lastname: String?,
        email: String?,
        phoneNumber: String?,
        phoneCode: String?,
        phoneRegionCode: String?
    ): Result<String>
}
