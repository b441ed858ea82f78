/*
 * Connects the user-management and profile APIs with the user data kept in UserPreferences. Each
 * remote call goes through safeApiCall and comes back as a Result.Success or Result.Failure. On
 * success, several methods write the server's answer back into the stored user, so flows exposed
 * by the observe methods pick up the change. Methods that update an existing stored user stop
 * early and return the API result when no user is stored. fetchCurrentUser is the main refresh
 * step, and getYobiSupportId and updateBusinessName call it.
 */
package com.selderia.mobile.data.repositories

import android.net.Uri
import api.BusinessBody
import api.ChangeDoNotDisturbBody
import api.ChangePasswordBody
import api.MyProfileResponse
import api.MyProfileUpdateResponse
import api.UpdateAvatarResponse
import api.UpdateUserBody
import api.UserApi
import api.UserInfoBody
import api.UserInvite
import api.UserManagementApi
import app.interaction.ApiResponse
import app.chat.model.InternalChannelEntity
import app.model.UserChannel
import app.model2.User
import com.selderia.mobile.data.network.NetworkResponse
import repositories.ServiceRepository
import com.selderia.mobile.data.local.database.DataBase
import com.selderia.mobile.data.local.preferences.UserPreferences
import com.selderia.mobile.data.local.preferences.UserStateFlowFactory
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.utils.FileUtils
import com.selderia.mobile.utils.MultipartFactory
import com.selderia.mobile.utils.managers.PlaybackSink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Remote users are managed through usersApi, while the signed-in user's own profile goes through
 * userApi. userPreferences works as the local cache that most profile operations read from and
 * write to.
 */
class UserRepositoryImpl(
    private val userPreferences: UserPreferences,
    internal val userApi: UserApi,
    private val usersApi: UserManagementApi,
    private val fileUtils: FileUtils?,
    internal val dataBase: DataBase,
    private val analyticsManager: PlaybackSink
) : BaseRepository(), ServiceRepository {

    /**
     * Turns the response envelope into a plain list, so callers get the users or a Failure and
     * never an empty wrapper.
     */
    override suspend fun getAllUsers(): Result<List<User>> {
        return safeApiCall { usersApi.getUsersV2() }.let {
            when (it) {
                is Result.Failure -> {
                    it
                }

                is Result.Success -> {
                    // A successful response with no results becomes a Failure with neither body
                    // nor code, so callers cannot tell it apart from a failure that carried no
                    // details.
                    if (it.value.results == null)
                        Result.Failure(errorBody = null, errorCode = null)
                    else
                        Result.Success(value = it.value.results!!)

                }
            }
        }

    }

    /**
     * The single role is wrapped into a one-element permission list, and userName is sent to the
     * server as tenantName.
     */
    override suspend fun createUser(
        isEmailInvitation: Boolean,
        isSmsInvitation: Boolean,
        email: String,
        password: String,
        firstName: String,
        familyName: String,
        phoneNumber: String,
        role: String,
        userName: String
    ): Result<String> {
        val sendEmail = isEmailInvitation
        val sendSms = isSmsInvitation
        val lastName = familyName
        val phone = phoneNumber
        return safeApiCall {
            usersApi.createUser(
                UserInfoBody(
                    email = email,
                    password = password,
                    firstName = firstName,
                    lastName = lastName,
                    phone = phone,
                    permission = listOf(role),
                    tenantName = userName
                )
            )
        }.let { result ->
            when (result) {
                is Result.Failure -> {
                    result
                }

                is Result.Success -> {
                    // A success without results becomes a Failure. Its error body holds the
                    // response's toString text, created with no media type, so the caller still
                    // has something to show.
                    if (result.value.results == null)
                        Result.Failure(
                            errorBody = ResponseBody.create(null, result.value.toString()),
                            errorCode = null
                        )
                    else {
                        val _404UserId = result.value.results!!.userId
                        // Invitations depend on the flags. With email on, the email goes first and
                        // the SMS is tried only if the email call succeeded. With email off, the
                        // SMS is sent alone. For example, with both flags on and a failed email,
                        // no SMS is sent.
                        if (sendEmail) {
                            val result1 = safeApiCall {
                                usersApi.sendInvitationEmail(
                                    UserInvite(
                                        _404UserId
                                    )
                                )
                            }
                            if (result1 is Result.Success) {
                                if (sendSms)
                                    safeApiCall {
                                        usersApi.sendInvitationSms(
                                            UserInvite(
                                                _404UserId
                                            )
                                        )
                                    }
                            }
                        } else {
                            if (sendSms) {
                                val result1 = safeApiCall {
                                    usersApi.sendInvitationSms(
                                        UserInvite(
                                            _404UserId
                                        )
                                    )
                                }
                            }
                        }
                        // The new user id is returned whenever creation succeeded, even if an
                        // invitation call failed, because invitation results never reach the
                        // caller.
                        Result.Success(result.value.results!!.userId)
                    }
                }
            }
        }

    }

    /**
     * Unlike createUser, the role is sent here as one string rather than a list. The raw API
     * result is returned, and the local cache is not touched.
     */
    override suspend fun updateUser(
        id: String,
        firstName: String,
        familyName: String,
        role: String
    ): Result<ApiResponse<Any>> {
        return safeApiCall {
            usersApi.updateUser(
                id, UpdateUserBody(
                    firstName = firstName,
                    lastName = familyName,
                    permission = role
                )
            )
        }
    }

    override suspend fun deleteUser(id: String): Result<ApiResponse<String>> {
        return safeApiCall {
            usersApi.deleteUser(id)
        }
    }

    /**
     * Each call builds a new UserStateFlowFactory and invokes it with the caller's scope, so the
     * flow it returns belongs to that scope.
     */
    override fun observeCurrentUser(scope: CoroutineScope): StateFlow<User?> {
        return UserStateFlowFactory(userPreferences).invoke(scope)
    }

    /**
     * Uploads the image as a multipart part named "image" and then copies the returned avatar URL
     * into the stored user.
     */
    override suspend fun updateAvatar(
        userId: String,
        uri: Uri
    ): Result<ApiResponse<UpdateAvatarResponse>> {

        return safeApiCall {
            val file = fileUtils?.getFile(uri)
            val part = MultipartFactory.createPart(
                "image",
                file!!,
                fileUtils?.getMimeType(uri, file))
            userApi.updateAvatar(userId, part)
        }.also {
            // The returns inside also exit updateAvatar with the API result. When they are not
            // taken, also passes that same result through after the cache update.
            if (it is Result.Failure) return it
            val user = userPreferences.user.first()?: return it
            // If the response has no avatar, the stored avatar becomes an empty string rather than
            // keeping its old URL.
            val imageUrl= (it as Result.Success).value.results?.avatar?:""
            user.avatar = imageUrl
            userPreferences.setUser(user)
        }
    }


    override suspend fun changePassword(
        oldPassword: String,
        newPassword: String
    ): Result<ApiResponse<Any>> {
        return safeApiCall {
            userApi.updatePassword(ChangePasswordBody(
                oldPassword = oldPassword,
                newPassword = newPassword
            ))
        }
    }


    /**
     * After a successful server deletion, this returns Success(null) when no user is stored.
     * Otherwise it clears the stored avatar and returns the updated user.
     */
    override suspend fun deleteProfilePicture(userId: String): Result<User?> {
        return safeApiCall { userApi.deleteAvatar(userId) }.let { apiResult ->
            if (apiResult is Result.Failure) return apiResult
            val user = userPreferences.user
                .first() ?: return Result.Success(null)

            user.avatar = ""
            userPreferences.setUser(user)
            return Result.Success(user)

        }
    }


    override suspend fun updateMyProfile(
        firstName: String,
        lastName: String,
        channelsList: List<UserChannel>
    ): Result<ApiResponse<MyProfileUpdateResponse>> {
        return safeApiCall {
            // The result of this request decides whether the stored names are updated below.
            updateUserProfileRequest(firstName = firstName, lastName = lastName, channels = channelsList)
        }.also { apiResult ->
            if (apiResult is Result.Failure) return apiResult
            val userProfile =
                userPreferences.user.first() ?: return apiResult

            val newProfile= (apiResult as Result.Success).value
            // The names are overwritten from the response; names missing from it become empty
            // strings.
            userProfile.firstName = newProfile.results?.firstName?:""
            userProfile.lastName = newProfile.results?.lastName?:""
            userPreferences.setUser(userProfile)

        }
    }


    /**
     * Refreshes the whole local profile from the server and returns the profile data.
     */
    override suspend fun fetchCurrentUser(): Result<MyProfileResponse> {
        return safeApiCall { userApi.getCurrentUser() }.let { apiResult ->
            if (apiResult is Result.Failure) return apiResult
            // A successful call without results becomes a Failure, and nothing is written to
            // preferences.
            val userProfileData = (apiResult as Result.Success).value.results
                ?: return Result.Failure(
                    errorBody = null,
                    errorCode = null
                )
            val user = userProfileData.user
            userPreferences.setUser(user)
            userPreferences.setAccountNumberValidated(userProfileData.account.phone.validation)
            userPreferences.setIsBusinessNameSet(userProfileData.account.isUpdated)
            userPreferences.setBusinessName(userProfileData.business_name)
            userPreferences.setIsOnboardingQuestionsAnswered(userProfileData.onboardingQuestionsAnswered)
            // This first sets the flag from the account's is_updated value; the date check below
            // may replace it when the stored flag is not yet true.
            userPreferences.setHasFilledBusinessInfo(userProfileData.account.isUpdated)
            // Cutoff compared against the tenant's creation date
            val targetDate = LocalDate.parse(
                "05/23/2024",
                DateTimeFormatter.ofPattern("MM/dd/yyyy")
            ).atStartOfDay()

            // A missing tenant creation date counts as not after the cutoff. For example, if
            // tenantCreatedDt is null, isAfterTarget is false, so the flag may be set to true
            // below.
            val isAfterTarget = user.tenantCreatedDt?.isAfter(targetDate) ?: false

            // If the read returns the isUpdated value just written, a true isUpdated skips the
            // date rule. When isUpdated is false, a tenant created on 2024-06-01 is after the
            // cutoff and gets false. A tenant created on 2024-01-10 gets true.
            val alreadySet = userPreferences.hasFilledBusinessInfo.first()

            if (alreadySet != true) userPreferences.setHasFilledBusinessInfo(!isAfterTarget)
            // The plan type is passed to the analytics sink only when the profile includes one;
            // otherwise the sink's current source stays as it is.
            if (userProfileData.planType != null)
            analyticsManager.setSource(userProfileData.planType)

            Result.Success(userProfileData)
        }
    }

    override suspend fun getCurrentUser(): User? {
        // Reads only the current stored user, which is the first value of the preference flow. The
        // read runs on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            userPreferences.user.first()
        }
    }

    override fun getUserChannelsFlow(): Flow<NetworkResponse<List<InternalChannelEntity>>> {
        // Each collection starts its own load.
        return getUserChannels()
    }


    override fun observeCurrentUser(): Flow<User?> = userPreferences.user

    override suspend fun getYobiSupportId(): Result<String> {
        // The support contact comes with the stored user; without one the profile is fetched.
        val stored = userPreferences.user.first()?.yobi_support_contact_id
        if (stored != null) return Result.Success(stored)
        // fetchCurrentUser stores the refreshed profile as a side effect. If the fresh user still
        // has no support id, this returns a Failure with no body or code.
        return when (val fetched = fetchCurrentUser()) {
            is Result.Success -> fetched.value.user.yobi_support_contact_id
                ?.let { Result.Success(it) } ?: Result.Failure(errorCode = null, errorBody = null)
            is Result.Failure -> fetched
        }
    }

    /**
     * These flows come straight from preferences, so fetchCurrentUser updates them whenever it
     * stores business or account flags.
     */
    override fun observeBusinessName(): Flow<String> = userPreferences.businessName

    override fun observeIsBusinessNameSet(): Flow<Boolean> = userPreferences.isBusinessNameSet

    override fun observeAccountNumberValidated(): Flow<Boolean> = userPreferences.accountNumberValidated

    override suspend fun updateDoNotDisturb(
        userId: String,
        dnd: String
    ): Result<ApiResponse<Any>> {
        val result = safeApiCall {
            userApi.updateDoNotDisturb(ChangeDoNotDisturbBody(
                userId = userId,
                newDndStatus = dnd
            ))
        }
        // The cache is touched only after a successful call and only when a user is stored. In
        // every case the API result is returned unchanged.
        if (result is Result.Failure) return result
        val userProfile = userPreferences.user.first()
            ?: return result
        // Flip the cached flag so the stored profile follows the server
        userProfile.doNotDisturb =
            !userProfile.doNotDisturb
        userPreferences.setUser(userProfile)
        return result
    }

    /**
     * Only a local flag is stored here, and no API call is made.
     */
    override suspend fun setFinishedAITeammateOnboarding(value: Boolean) {
        userPreferences.setFinishedAITeammateOnboarding(value)
    }

    /**
     * On success, the profile is fetched again so that the business name and related flags in
     * preferences match the server.
     */
    override suspend fun updateBusinessName(businessName: String): Result<ApiResponse<Any>> {
        val businessNameResult = safeApiCall {
            userApi.updateBusinessName(BusinessBody(
                businessName = businessName
            ))
        }

        if (businessNameResult is Result.Success) {
            // The refresh result is ignored. A failed refresh does not change what is returned,
            // and the caller still gets the update's result.
            fetchCurrentUser()
        }
        return businessNameResult
    }
}
