package com.selderia.mobile.presentation.viewmodels

import app.analytics.AnalyticsScreen
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.presentation.viewmodels.base.BaseEventViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import repositories.ServiceRepository
import app.interaction.ErrorResponse
import com.selderia.mobile.domain.usecases.analytics.PostEnterViewEventUseCase
import com.selderia.mobile.domain.usecases.analytics.PostLeaveViewEventUseCase

/**
 * ViewModel for password change functionality. Handles password validation and the password change
 * API calls.
 *
 * Features:
 * - Password validation
 * - Form state management
 * - Loading state handling
 * - Error handling and success feedback
 * - Password confirmation matching
 *
 * @param IUserRepository Repository for password change API calls
 * @param iPostEnterViewEventUseCase Use case for analytics screen view tracking
 * @param iPostLeaveEventUseCase Use case for analytics screen leave tracking
 */
class ChangePasswordViewModel(
    private val IUserRepository: ServiceRepository,
    iPostEnterViewEventUseCase: PostEnterViewEventUseCase,
    iPostLeaveEventUseCase: PostLeaveViewEventUseCase,
) : BaseEventViewModel(
    iPostEnterViewEventUseCase,
    iPostLeaveEventUseCase,
    AnalyticsScreen.CHANGE_PASSWORD,
) {
    // Loading states
    val isChangePasswordLoading = mutableStateOf(false)

    // Form state
    val oldPasswordState = mutableStateOf("")
    val oldPasswordErrorState = mutableStateOf("")

    val newPasswordState = mutableStateOf("")
    val newPasswordErrorState = mutableStateOf("")

    val confirmNewPasswordState = mutableStateOf("")
    val confirmNewPasswordErrorState = mutableStateOf("")

    // Event channel for password change events
    private val eventChannel = Channel<ViewState>()

    /**
     * Flow of password change events.
     * Emits ViewState events for success and error scenarios.
     */
    val eventFlow: Flow<ViewState>
        get() = eventChannel.receiveAsFlow()

    /**
     * Attempts to change the user's password.
     * Handles loading state, API call, and error/success responses.
     */
    fun changePassword() {
        // Set loading state
        isChangePasswordLoading.value = true

        Log.d(
            "ChangePasswordVM",
            "Started Password Change",
        )

        // This method does not call validateInputs, so callers must check it first or unvalidated
        // fields are sent as they stand.
        viewModelScope.launch {
            // Attempt password change
            val result =
                IUserRepository.changePassword(
                    oldPassword = oldPasswordState.value,
                    newPassword = newPasswordState.value,
                )

            Log.d(
                "ChangePasswordVM",
                "Change Password Finished: $result",
            )

            // Clear loading state
            isChangePasswordLoading.value = false

            // Loading is cleared above, before this check, so a result that is neither Success nor
            // Failure still stops the spinner but sends no event.
            if (result is Result.Success) {
                // Reset form on success
                resetForm()
                // Send success event
                eventChannel.send(ViewState.Empty)
            } else if (result is Result.Failure) {
                // Parse error message from response
                val errorMessage =
                    if (result.errorBody != null) {
                        // The error body can be read only once, so it is captured here before
                        // parsing.
                        val responseBody = result.errorBody.string()
                        val errorResponse =
                            runCatching {
                                Gson().fromJson(
                                    responseBody,
                                    ErrorResponse::class.java,
                                )
                            }.getOrNull()
                        errorResponse?.message ?: "Error, Please try again with valid values"
                    } else {
                        "Error, Please try again with valid values" // Default error message
                    }

                // Send error event with message
                eventChannel.send(ViewState.ChangePasswordError(message = errorMessage))
                isChangePasswordLoading.value = false
            }
        }
    }

    /**
     * Validates password input requirements. Checks password length and confirmation matching.
     *
     * @return true if all inputs are valid, false otherwise
     */
    fun validateInputs(): Boolean {
        // Reset error states
        newPasswordErrorState.value = ""
        // Every error is cleared first so that a message left from an earlier attempt does not
        // stay after its field becomes valid.
        oldPasswordErrorState.value = ""
        confirmNewPasswordErrorState.value = ""

        // Validate password length requirements
        if (oldPasswordState.value.isBlank() ||
            oldPasswordState.value.length < 8
        ) {
            // Checks run in order and return at the first failure, so only one field shows an
            // error at a time. For example, "1234567" fails here before the new password is
            // examined.
            oldPasswordErrorState.value = "At least 8 characters are required"
            return false
        } else if (newPasswordState.value.isBlank() ||
            newPasswordState.value.length < 8
        ) {
            newPasswordErrorState.value = "At least 8 characters are required"
            return false
        } else if (newPasswordState.value !=
            confirmNewPasswordState.value
        ) {
            // The comparison is exact and case-sensitive, so "Abcdefgh" does not match "abcdefgh".
            confirmNewPasswordErrorState.value = "Must match the new password"
            return false
        } else if (newPasswordState.value == oldPasswordState.value) {
            // This check comes after the match check, so it runs only when the new and
            // confirmation fields already agree.
            newPasswordErrorState.value =
                "New password must be different from the old one"
            return false
        } else {
            return true
        }
    }

    /**
     * Resets the password change form to its initial state. Clears all input fields and loading states.
     */
    fun resetForm() {
        // The error states are not cleared here. Only the input fields and the loading flag are
        // reset.
        newPasswordState.value = ""
        oldPasswordState.value = ""
        confirmNewPasswordState.value = ""
        isChangePasswordLoading.value = false
    }
}
