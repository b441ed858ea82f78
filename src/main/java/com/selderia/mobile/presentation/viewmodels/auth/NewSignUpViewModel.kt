/*
 * Drives a sign-up form whose email, password and invite code live in Compose state. Inputs are
 * checked locally, and the repository is asked whether the email is free before the account is
 * created. Typing an email checks its format and, after a 200 ms debounce, checks availability.
 * Submitting runs that check again directly and calls signUp only if the password passes and the
 * email came back VALID. Navigation and error messages reach the UI as one-shot AuthUiState events
 * through eventFlow, while isLoading tracks requests in flight.
 */
package com.selderia.mobile.presentation.viewmodels.auth

import app.interaction.ErrorResponse
import app.interaction.ValidationResult
import com.google.gson.Gson
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.repositories.AuthRepository
import androidx.compose.runtime.MutableState
import validation.BusinessNameState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import com.selderia.mobile.utils.isValidEmail
import com.selderia.mobile.utils.isValidPassword
import okhttp3.ResponseBody
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class NewSignUpViewModel(private val authRepository: AuthRepository) : ViewModel() {

    /**
     * Holds the pending debounced availability check so that the next edit can cancel it.
     */
    private var emailValidationJob: Job? = null

    // Internal event channel
    private val eventChannel = Channel<AuthUiState>()

    // Flow for UI to observe
    val eventFlow: Flow<AuthUiState> get() = eventChannel.receiveAsFlow()

    /**
     * Set true when a submit starts, and cleared on every path that ends it: success, failure, or
     * a rejected email or password.
     */
    private val _isLoading = mutableStateOf(false)
    val isLoading: MutableState<Boolean> get() = _isLoading

    private var tryToValidate: Boolean = false

    val email = mutableStateOf("")
    val password = mutableStateOf("")
    val inviteCode = mutableStateOf("")
    /**
     * Format checks set VALID_EMAIL or INVALID_EMAIL, and the server check then sets VALID, TAKEN
     * or UNVERIFIED. Only VALID lets signUpWithInvite proceed, so VALID_EMAIL alone is not enough.
     */
    val emailValidation = mutableStateOf(BusinessNameState.EMPTY)
    private val passwordValidation = mutableStateOf(BusinessNameState.EMPTY)


    val currentFocus = mutableStateOf("")
    private var isFirsTry = true

    /**
     * These flags are written only by validatePassword and describe the last password passed to
     * it.
     */
    private  var passwordContainsLength = false
    val isPasswordLengthValid: Boolean
        get() = passwordContainsLength
    private  var passwordContainsDigit = false
    private  var passwordContainsUppercase = false
    private  var passwordContainsLowercase = false
    private  var passwordContainsSpecial = false



    fun setEmailValue(email: String) {
        this.email.value = email
        // Only the latest input may run a check, so any pending check is dropped on every edit,
        // also one that makes the email invalid.
        emailValidationJob?.cancel() // Cancel the previous job if it exists
        // validateEmail overwrites emailValidation, so an edit replaces an earlier VALID with
        // VALID_EMAIL until the new check completes.
        if (validateEmail(email)) {
            emailValidationJob = viewModelScope.launch {
                // Short debounce before checking availability
                delay(200) // Wait for 200 ms

                // Perform the email validation after delay
                checkEmailAvailability()
            }
        }
    }

    fun setPasswordValue(password: String) {
        this.password.value = password
        // Password state is graded only after the first submit has cleared isFirsTry.
        if (!isFirsTry) {
            if (isValidPassword(password)) {
                passwordValidation.value = BusinessNameState.VALID_PASSWORD
            } else {
                passwordValidation.value = BusinessNameState.INVALID_PASSWORD
            }
        }
    }

    /**
     * Sends the three fields as they stand, without the lowercasing used for the checks.
     */
    fun signUp() {
        _isLoading.value = true

        viewModelScope.launch {
            authRepository.newSignUpWithInviteCode(
                email.value,
                password.value,
                inviteCode.value
            ).handleAsync(
                onSuccess = {
                    eventChannel.send(AuthUiState.NavigateHome)
                    _isLoading.value = false
                },
                onFailure = { error ->
                    _isLoading.value = false
                    handleError(error.errorBody, "Couldn't Sign-Up, please try again")
                }
            )

        }

    }

    fun signUpWithInvite() {
        isFirsTry = false
        // An email with a bad format stops here without setting isLoading, leaving only
        // INVALID_EMAIL as feedback.
        val currentUserEmail = email.value.lowercase()
        if (validateEmail(currentUserEmail)) {
            _isLoading.value = true
            viewModelScope.launch {
                // The check is awaited here rather than debounced, so the decision below sees its
                // result.
                checkEmailAvailability()
                if (isValidPassword(password.value.trim())
                    && emailValidation.value == BusinessNameState.VALID
                ) {
                    // signUp sets isLoading again and starts its own coroutine for the request.
                    signUp()
                } else {
                    _isLoading.value = false
                }
            }
        }
    }


    fun validateEmail(email: String): Boolean {
        return if (isValidEmail(email)) {
            emailValidation.value = BusinessNameState.VALID_EMAIL
            true
        } else {
            emailValidation.value = BusinessNameState.INVALID_EMAIL
            false
        }
    }

    fun validatePassword(password: String): Boolean {
        // The flags are reset on every call so that none carries over from a previous password.
        passwordContainsLowercase = false
        passwordContainsUppercase = false
        passwordContainsDigit = false
        passwordContainsSpecial = false

        // Check password length
        passwordContainsLength = password.length >= 8

        for (char in password) {
            if (char.isUpperCase()) passwordContainsUppercase = true
            if (char.isLowerCase()) passwordContainsLowercase = true
            if (char.isDigit()) passwordContainsDigit = true
            // Any character that is not a letter or digit counts as special, including a space.
            // For example, "abcDEF12" has length, upper, lower and digit but no special character,
            // so the result is false.
            if (!char.isLetterOrDigit()) passwordContainsSpecial = true
        }

        // Return true only if every check passes
        return (isValidPassword(password) &&
                passwordContainsLength &&
                passwordContainsDigit &&
                passwordContainsUppercase &&
                passwordContainsLowercase &&
                passwordContainsSpecial)
    }

    private suspend fun checkEmailAvailability() {
        // Reads the current field rather than a parameter, so a debounced run checks whatever was
        // typed last.
        val currentUserEmail = email.value.lowercase()

        when (
            val result = authRepository.validateEmail(currentUserEmail)
        ) {
            is Result.Success -> {
                val response: ValidationResult = result.value
                // If the server marks the email invalid with a message other than "taken", the
                // state is left unchanged, and signUpWithInvite then treats the email as not
                // VALID.
                if (response.isValid) {
                    emailValidation.value = BusinessNameState.VALID
                } else if (response.message == "taken") {
                    emailValidation.value = BusinessNameState.TAKEN
                }

            }

            is Result.Failure -> {
                // A 400 response is read as "taken" and sends no error event, while any other code
                // sends one.
                if (result.errorCode == 400) {
                    emailValidation.value = BusinessNameState.TAKEN
                } else {
                    emailValidation.value = BusinessNameState.UNVERIFIED
                    handleError(result.errorBody, "Couldn't validate inputs please try again")
                }

            }
        }
    }

    private suspend fun handleError(errorBody: ResponseBody?, fallbackMessage: String) {

        val errorMessage = errorBody?.let {
            // The body is read once with string(). Any parsing exception, including one caused by
            // an empty body, falls back to fallbackMessage.
            try {
                // Parse the error body as JSON
                val errorResponse = Gson().fromJson(it.string(), ErrorResponse::class.java)
                errorResponse.message // Extract the message
            } catch (e: Exception) {
                fallbackMessage // Return a fallback message if parsing fails
            }
        } ?: fallbackMessage

        // Like the navigation event, this send suspends until the UI collects it.
        eventChannel.send(AuthUiState.Error(errorMessage))

    }
}
