/*
 * Backs a sign-up form with Compose state. Each e-mail edit is checked for shape at once and,
 * after a 200 ms pause, against the repository, while validatePassword checks five character
 * rules. signUp proceeds only when the lowercased address is VALID and the password passes, and it
 * reports success or a server error as ProcessState values on an unbuffered channel that the UI
 * reads through getEventFlow.
 */
package com.selderia.mobile.presentation.viewmodels.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.interaction.ErrorResponse
import com.google.gson.Gson
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.repositories.AuthRepository
import com.selderia.mobile.domain.usecases.analytics.PostEnterViewEventUseCase
import com.selderia.mobile.domain.usecases.analytics.PostLeaveViewEventUseCase
import com.selderia.mobile.domain.usecases.analytics.AnalyticsTracker
import com.selderia.mobile.domain.usecases.SocialLoginUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import com.selderia.mobile.utils.isValidEmail
import okhttp3.ResponseBody
import com.selderia.mobile.utils.isValidPassword
import validation.BusinessNameState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class SignUpViewModel(
    internal val authRepository: AuthRepository,
    private val socialSignInUseCase: SocialLoginUseCase,
    private val iPostEnterViewEventUseCase: PostEnterViewEventUseCase,
    private val iPostLeaveEventUseCase: PostLeaveViewEventUseCase,
    private val trackAnalyticsEventUseCase: AnalyticsTracker,
) : ViewModel() {
    /**
     * Created with default capacity, so send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to one collector only.
     */
    internal val eventChannel = Channel<ProcessState>()

    private val _isLoading = mutableStateOf(false)
    /**
     * Returns the same MutableState, not a read-only view, so the UI can also write it.
     */
    val isLoading: MutableState<Boolean> get() = _isLoading

    private val email = mutableStateOf("")
    private val password = mutableStateOf("")
    private val code = mutableStateOf("")
    private val fullName = mutableStateOf("")
    private val businessName = mutableStateOf("")

    /**
     * emailValidation moves from EMPTY to INVALID_EMAIL or VALID_EMAIL on each edit, then to
     * VALID, TAKEN or UNVERIFIED once the repository answers.
     */
    private val emailValidation = mutableStateOf(BusinessNameState.EMPTY)
    private val passwordValidation = mutableStateOf(BusinessNameState.EMPTY)
    private val businessNameValidation = mutableStateOf(BusinessNameState.EMPTY)
    private val codeValidation = mutableStateOf(BusinessNameState.EMPTY)
    private val nameValidation = mutableStateOf(BusinessNameState.EMPTY)
    private val currentFocus = mutableStateOf("")

    private var emailValidationJob: Job? = null
    private var businessValidationJob: Job? = null

    private var tryToValidate = false

    private var isFirsTry = true

    /**
     * Filled by validatePassword and read by the isPasswordContains getters; they keep the result
     * of its last call.
     */
    private var passwordContainsUppercase: Boolean = false
    private var passwordContainsLowercase: Boolean = false
    private var passwordContainsDigit: Boolean = false
    private var passwordContainsSpecial: Boolean = false
    private var passwordContainsLength: Boolean = false

    /**
     * The e-mail step: stores the address and, once it is well formed, asks (after a short pause in
     * typing) whether it can still sign up, as NewSignUpViewModel does; signUp runs only for VALID.
     */
    fun onEmailChanged(email: String) {
        this.email.value = email
        emailValidationJob?.cancel()
        if (!isValidEmail(email)) {
            // Malformed input stops here without a request, so the state cannot reach VALID and
            // signUp stays blocked.
            emailValidation.value = BusinessNameState.INVALID_EMAIL
            return
        }
        emailValidation.value = BusinessNameState.VALID_EMAIL
        emailValidationJob = viewModelScope.launch {
            // Debounce: a further edit during these 200 ms cancels the job before any request is
            // made.
            delay(200)
            when (val result = authRepository.validateEmail(getNormalizedEmail())) {
                is Result.Success -> {
                    // If the address is not valid and the message is anything other than "taken",
                    // the state stays VALID_EMAIL, which signUp does not accept.
                    if (result.value.isValid) {
                        emailValidation.value = BusinessNameState.VALID
                    } else if (result.value.message == "taken") {
                        emailValidation.value = BusinessNameState.TAKEN
                    }
                }
                is Result.Failure -> {
                    // 400: an address that cannot be registered.
                    if (result.errorCode == 400) {
                        emailValidation.value = BusinessNameState.TAKEN
                    } else {
                        emailValidation.value = BusinessNameState.UNVERIFIED
                        sendErrorMessage(result.errorBody, "Couldn't validate inputs please try again")
                    }
                }
            }
        }
    }

    fun getEmailState(): MutableState<String> = email

    fun getEmailValidation(): MutableState<BusinessNameState> = emailValidation

    fun onPasswordChanged(password: String) {
        this.password.value = password
        // Until isFirsTry is cleared, only the text is stored and passwordValidation is left as it
        // was.
        if (!isFirsTry) {
            if (isValidPassword(password)) {
                passwordValidation.value = BusinessNameState.VALID_PASSWORD
            } else {
                passwordValidation.value = BusinessNameState.INVALID_PASSWORD
            }
        }

    }

    fun signUp() {
        // Calling validatePassword here also refreshes the five rule flags; if any condition
        // fails, signUp returns without an event or a loading change.
        if (isValidPassword(password.value) && emailValidation.value == BusinessNameState.VALID &&
            validatePassword(password.value)
        ) {
            _isLoading.value = true
            viewModelScope.launch {
                val result = authRepository.signUp(
                    getNormalizedEmail(),
                    password.value
                )
                _isLoading.value = false
                when (result) {
                    is Result.Success -> {
                        eventChannel.send(ProcessState.SuccessState)
                    }
                    is Result.Failure -> {
                        sendErrorMessage(result.errorBody, "Couldn't Sign-Up, please try again")
                    }
                }
            }
        }
    }

    /**
     * Uses the message field of the JSON error body when it parses; a missing or unparsable body
     * keeps defaultMessage. Reading the body with string() consumes it.
     */
    private suspend fun sendErrorMessage(errorBody: ResponseBody?, defaultMessage: String) {
        var message = defaultMessage
        if (errorBody != null) {
            try {
                message = Gson().fromJson(
                    errorBody.string(),
                    ErrorResponse::class.java
                ).message
            } catch (e: Exception) {
                // keep the default message when the body can't be parsed
            }
        }
        // Suspends until the UI collects the event, since the channel has no buffer.
        eventChannel.send(ProcessState.ErrorState(message))
    }

    /**
     * Resets every flag, then one pass sets them; any character that is neither letter nor digit,
     * a space included, counts as special. For "Abcdef1!" all five are set, so the result rests on
     * isValidPassword.
     */
    fun validatePassword(password: String): Boolean {
        passwordContainsLowercase = false
        passwordContainsUppercase = false
        passwordContainsDigit = false
        passwordContainsSpecial = false
        passwordContainsLength = false
        if (password.length >= 8) passwordContainsLength = true
        for (char in password) {
            if (char.isUpperCase()) {
                passwordContainsUppercase = true
            }
            if (char.isLowerCase()) {
                passwordContainsLowercase = true
            }
            if (char.isDigit()) {
                passwordContainsDigit = true
            }
            if (!char.isLetterOrDigit()) {
                passwordContainsSpecial = true
            }
        }
        return isValidPassword(password)
                && passwordContainsLength && passwordContainsDigit &&
                passwordContainsUppercase &&
                passwordContainsLowercase &&
                passwordContainsSpecial
    }

    /**
     * Reports the flag from the last validatePassword call, and false before any call.
     */
    fun isPasswordContainsUppercase(): Boolean {
        return passwordContainsUppercase
    }

    /**
     * lowercase() uses the root locale, so the same address text normalizes the same way for the
     * e-mail check and for signUp.
     */
    fun getNormalizedEmail(): String = email.value.lowercase()

    /**
     * Each call wraps the same channel, so two collectors would split the events between them.
     */
    fun getEventFlow(): Flow<ProcessState> {
        return eventChannel.receiveAsFlow()
    }

    fun getPasswordState(): MutableState<String> {
        return password
    }

    fun isPasswordContainsDigit(): Boolean {
        return passwordContainsDigit
    }

    fun isPasswordContainsLength(): Boolean {
        return passwordContainsLength
    }

    fun isPasswordContainsLowercase(): Boolean {
        return passwordContainsLowercase
    }

    fun isPasswordContainsSpecial(): Boolean {
        return passwordContainsSpecial
    }

    /** The pieces the post-sign-up login (signUpLogin) uses. */
    internal val loadingState: MutableState<Boolean>
        get() = _isLoading

    internal val normalizedEmail: String
        get() = getNormalizedEmail()

    internal val passwordState: MutableState<String>
        get() = password

    internal val postEnterViewEventUseCase: PostEnterViewEventUseCase
        get() = iPostEnterViewEventUseCase

    internal val postLeaveViewEventUseCase: PostLeaveViewEventUseCase
        get() = iPostLeaveEventUseCase

    /**
     * Lets code in other files report errors through the same body parsing and suspending send.
     */
    internal suspend fun emitErrorMessage(errorBody: ResponseBody?, defaultMessage: String) =
        sendErrorMessage(errorBody, defaultMessage)
}
