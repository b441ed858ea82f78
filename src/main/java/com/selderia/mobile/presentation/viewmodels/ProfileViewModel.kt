/*
 * Keeps the Compose state of a profile editing screen and sends one-off view effects through a
 * shared flow. Each name, email and avatar field has a saved value and an edited input value.
 * updateProfile checks the inputs and uploads a new avatar first. It then saves the names and
 * clears one loading flag. A failed upload skips the profile save. deleteProfilePicture and
 * emitErrorMessage use the same loading flag and effect flow.
 */
package com.selderia.mobile.presentation.viewmodels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.analytics.AnalyticsScreen
import com.selderia.mobile.domain.usecases.analytics.PostEnterViewEventUseCase
import com.selderia.mobile.domain.usecases.analytics.PostLeaveViewEventUseCase
import com.selderia.mobile.domain.usecases.translation.GetUserTranslationPrefsUseCase
import repositories.ServiceRepository
import app.model.UserChannel
import translation.model.TranslationPreferences
import app.model2.User
import api.MyProfileUpdateResponse
import api.UpdateAvatarResponse
import app.interaction.ApiResponse
import app.interaction.ErrorResponse
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.utils.isValidEmail
import android.net.Uri
import android.util.Log
import com.google.gson.Gson
import okhttp3.ResponseBody

class ProfileViewModel(
    internal val IUserRepository: ServiceRepository,
    iPostEnterViewEventUseCase: PostEnterViewEventUseCase,
    iPostLeaveEventUseCase: PostLeaveViewEventUseCase,
    internal val getUserTranslationPrefsUseCase: GetUserTranslationPrefsUseCase,
) : com.selderia.mobile.presentation.viewmodels.base.BaseEventViewModel(
    iPostEnterViewEventUseCase,
    iPostLeaveEventUseCase,
    AnalyticsScreen.PROFILE,
) {
    /**
     * Created with no replay or buffer, so an effect emitted while nothing collects is dropped
     * rather than kept for a later collector.
     */
    internal val _eventFlow = MutableSharedFlow<ViewEffect>()
    val eventsFlow = _eventFlow.asSharedFlow()

    /**
     * Starts as Loading; the screen reads it through userTranslationPrefs.
     */
    private val _userTranslationPrefs: MutableState<UiResult<TranslationPreferences>> = mutableStateOf(UiResult.Loading)
    val userTranslationPrefs: MutableState<UiResult<TranslationPreferences>>
        get() = _userTranslationPrefs

    val isUpdateProfileLoading: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Each *State field holds the last saved value and each *InputState field holds the edited
     * text; updateProfile compares the two pairs to detect changes.
     */
    val firstNameState = mutableStateOf("")
    val firstNameInputState = mutableStateOf("")
    val firstNameInputErrorState = mutableStateOf("")
    val lastNameState = mutableStateOf("")
    val lastNameInputState = mutableStateOf("")
    val lastNameInputErrorState = mutableStateOf("")
    val emailState = mutableStateOf("")
    val emailInputState = mutableStateOf("")
    private val emailInputErrorState = mutableStateOf("")

    val businessNameState: MutableState<String> = mutableStateOf("")

    val avatarState: MutableState<String> = mutableStateOf("")
    val channelsState = SnapshotStateList<UserChannel>()
    val userState: MutableState<User?> = mutableStateOf(null)


    init {
        viewModelScope.launch {
            setInitialInputSuspend()
        }
    }

    /**
     * Wraps setInitialInput so init can call it from a coroutine.
     */
    private suspend fun setInitialInputSuspend() {
        setInitialInput()
    }

    /**
     * Emitting is suspending, so the snackbar effect is passed on from a coroutine in
     * viewModelScope.
     */
    fun onEvent(event: ViewEffect.ShowSnackBar) {
        Log.d("ProfileVM", "event received: $event")
        viewModelScope.launch {
            _eventFlow.emit(event)
        }
    }


    /**
     * All three error messages are cleared first, then the checks run in order and stop at the
     * first failure, so a blank first name together with a bad email shows only the first-name
     * error.
     */
    fun updateProfile(imageUri: Uri?) {
        firstNameInputErrorState.value = ""
        lastNameInputErrorState.value = ""
        emailInputErrorState.value = ""

        if (firstNameInputState.value.isBlank()) {
            firstNameInputErrorState.value = "First name is required"
            return
        }

        if (!isValidEmail(emailInputState.value)) {
            emailInputErrorState.value = "Invalid Email"
            return
        }

        // With no edited field and no new image, nothing is sent and the loading flag stays off.
        if (firstNameState.value == firstNameInputState.value && lastNameState.value == lastNameInputState.value && emailState.value == emailInputState.value && imageUri == null) return
        // Set before the coroutine starts, so the UI shows progress at once.
        isUpdateProfileLoading.value = true
        viewModelScope.launch {
            // A failed image upload skips the profile update
            var stopFlow = false
            // Set when the profile save fails; together with stopFlow it decides whether Dismissed
            // is emitted.
            var responseError = false
            if (imageUri != null) {
                // Without a loaded user there is no id to upload with, so the flow reports an
                // error and clears the loading flag.
                val iEmpId = userState.value?.dataUserId ?: run {
                    isUpdateProfileLoading.value = false
                    _eventFlow.emit(ViewEffect.ViewProfileError("Error, Uploading Image"))
                    return@launch
                }
                val imageResponse = IUserRepository.updateAvatar(iEmpId, imageUri)
                when (imageResponse) {
                    is Result.Success -> {
                        val imageResponseValue =
                            imageResponse.value as ApiResponse<UpdateAvatarResponse>
                        // A success response without results clears the avatar to an empty string.
                        avatarState.value = imageResponseValue.results?.avatar ?: ""
                        // Reloads the current user so that userState shows the new avatar.
                        val localUser = IUserRepository.getCurrentUser()
                        if (localUser != null) userState.value = localUser!!
                    }
                    is Result.Failure -> {
                        stopFlow = true
                        val errorMessage =
                            if (imageResponse.errorBody != null) {
                                // An error body that cannot be parsed, or that has no message,
                                // falls back to the default upload text.
                                runCatching {
                                    Gson().fromJson(imageResponse.errorBody.string(), ErrorResponse::class.java)?.message
                                }.getOrNull() ?: "Error, Uploading Image"
                            } else {
                                "Error, Uploading Image"
                            }
                        _eventFlow.emit(ViewEffect.ViewProfileError(errorMessage))
                    }
                }
            }
            if (!stopFlow) {
                // Runs when there was no image or when the upload succeeded.
                val profileResponse = IUserRepository.updateMyProfile(
                    firstName = firstNameInputState.value,
                    lastName = lastNameInputState.value,
                    channelsList = listOf()
                )
                when (profileResponse) {
                    is Result.Failure -> {
                        responseError = true
                        val errorMessage =
                            if (profileResponse.errorBody != null) {
                                runCatching {
                                    Gson().fromJson(profileResponse.errorBody.string(), ErrorResponse::class.java)?.message
                                }.getOrNull() ?: "Error, Please try again with valid values"
                            } else {
                                "Error, Please try again with valid values"
                            }
                        _eventFlow.emit(ViewEffect.ViewProfileError(errorMessage))
                    }
                    is Result.Success -> {
                        val profileResponseValue =
                            profileResponse.value as ApiResponse<MyProfileUpdateResponse>
                        // Saved names come from the server response, so a later updateProfile
                        // compares the inputs against them.
                        firstNameState.value = profileResponseValue.results?.firstName ?: ""
                        lastNameState.value = profileResponseValue.results?.lastName ?: ""
                        val localUser = IUserRepository.getCurrentUser()
                        if (localUser != null) userState.value = localUser
                    }
                }
            }
            // Reached on every path except the early return for a missing user, which clears the
            // flag itself.
            isUpdateProfileLoading.value = false
            // The screen is dismissed only when neither the upload nor the profile save failed.
            if (!stopFlow && !responseError) {
                _eventFlow.emit(ViewEffect.Dismissed)
            }
        }
    }

    /**
     * Does nothing when no user is loaded, because there is no id to send.
     */
    fun deleteProfilePicture() {
        val userId = userState.value?.dataUserId ?: return
        viewModelScope.launch {
            isUpdateProfileLoading.value = true
            // Both callbacks clear the loading flag before they handle the result.
            IUserRepository.deleteProfilePicture(userId).handleAsync(
                onSuccess = { response ->
                    isUpdateProfileLoading.value = false
                    val user = response.value as User?
                    if (user != null) {
                        avatarState.value = ""
                        userState.value = user
                    } else {
                        // When the response carries no user, the avatar is cleared locally on a
                        // copy of the current user.
                        userState.value = userState.value?.copy(avatar = "")
                    }
                },
                onFailure = { error ->
                    isUpdateProfileLoading.value = false
                    emitErrorMessage(error.errorBody)
                },
            )
        }
    }

    /**
     * The message is null when the body is absent, cannot be read or cannot be parsed, and
     * ShowError is emitted with that null.
     */
    private suspend fun emitErrorMessage(errorBody: ResponseBody?) {
        val message =
            try {
                errorBody
                    ?.string()
                    ?.let { Gson().fromJson(it, ErrorResponse::class.java)?.message }
            } catch (_: Exception) {
                null
            }
        _eventFlow.emit(ViewEffect.ShowError(message = message))
    }
}
