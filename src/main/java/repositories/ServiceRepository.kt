package repositories

import android.net.Uri
import api.MyProfileResponse
import api.MyProfileUpdateResponse
import api.UpdateAvatarResponse
import app.chat.model.InternalChannelEntity
import app.interaction.ApiResponse
import app.model.UserChannel
import app.model2.User
import com.selderia.mobile.data.network.NetworkResponse
import com.selderia.mobile.data.network.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The user repository: the signed-in user (stored locally and fetched from the backend), the
 * tenant's users, and the user's own profile and settings. Implemented by UserRepositoryImpl.
 */
interface ServiceRepository {
    /** All users of the tenant (users-v2). */
    suspend fun getAllUsers(): Result<List<User>>

    /**
     * Creates a user and, when asked, sends the email and/or SMS invitation; returns the new
     * user's id.
     */
    suspend fun createUser(
        isEmailInvitation: Boolean,
        isSmsInvitation: Boolean,
        email: String,
        password: String,
        firstName: String,
        familyName: String,
        phoneNumber: String,
        role: String,
        userName: String
    ): Result<String>

    suspend fun updateUser(id: String, firstName: String, familyName: String, role: String): Result<ApiResponse<Any>>

    suspend fun deleteUser(id: String): Result<ApiResponse<String>>

    /** The stored signed-in user, as state held in [scope]. */
    fun observeCurrentUser(scope: CoroutineScope): StateFlow<User?>

    /** The stored signed-in user; null while nobody is signed in. */
    fun observeCurrentUser(): Flow<User?>

    /** The stored signed-in user, read once. */
    suspend fun getCurrentUser(): User?

    /** Fetches the signed-in user's profile (users/me) and stores it with the account flags. */
    suspend fun fetchCurrentUser(): Result<MyProfileResponse>

    /** The contact id of the support agent of the signed-in user's tenant. */
    suspend fun getYobiSupportId(): Result<String>

    suspend fun updateAvatar(userId: String, uri: Uri): Result<ApiResponse<UpdateAvatarResponse>>

    suspend fun deleteProfilePicture(userId: String): Result<User?>

    suspend fun updateMyProfile(
        firstName: String,
        lastName: String,
        channelsList: List<UserChannel>
    ): Result<ApiResponse<MyProfileUpdateResponse>>

    suspend fun changePassword(oldPassword: String, newPassword: String): Result<ApiResponse<Any>>

    suspend fun updateDoNotDisturb(userId: String, dnd: String): Result<ApiResponse<Any>>

    suspend fun updateBusinessName(businessName: String): Result<ApiResponse<Any>>

    fun observeBusinessName(): Flow<String>

    fun observeIsBusinessNameSet(): Flow<Boolean>

    /** Whether the account's phone number has been validated. */
    fun observeAccountNumberValidated(): Flow<Boolean>

    suspend fun setFinishedAITeammateOnboarding(value: Boolean)

    /** The user's own channels: cached first, then refreshed from the backend. */
    fun getUserChannelsFlow(): Flow<NetworkResponse<List<InternalChannelEntity>>>

    // The same user state under the names the view models call.
    /** observeCurrentUser(scope). */
    fun currentUser(scope: CoroutineScope): StateFlow<User?> = observeCurrentUser(scope)

    /** observeCurrentUser(scope). */
    fun userStateIn(scope: CoroutineScope): StateFlow<User?> = observeCurrentUser(scope)

    /** observeCurrentUser(). */
    fun getUser(): Flow<User?> = observeCurrentUser()

    /** observeCurrentUser(). */
    fun getUserDataFlow(): Flow<User?> = observeCurrentUser()

    /** fetchCurrentUser(): the signed-in user's profile from the server. */
    suspend fun getMyProfile(): Result<MyProfileResponse> = fetchCurrentUser()

    /** The signed-in user as stored on the device (no network call); null when none is stored. */
    suspend fun getLocalUser(): User? = getCurrentUser()

    /** The stored business name (observeBusinessName). */
    fun businessNameFlow(): Flow<String> = observeBusinessName()
}
