/*
 * Holds the login screen's state and drives email and password sign-in, social sign-in, reset-link
 * requests and reset-token checks. The UI writes Compose states such as email and password through
 * onEmailChanged and onPasswordChanged and reads them back. Repository calls run in viewModelScope
 * and report progress through the authState StateFlow, with server error text in errorState.
 * Social sign-in and reset-token results go to helper handlers that receive this view model and
 * use its internal fields, and one-off social errors leave through eventFlow. Each sign-in attempt
 * first fires a login-started analytics event on the IO dispatcher, whose failures are only
 * logged.
 */
package com.selderia.mobile.presentation.viewmodels.auth

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.analytics.LoginMethod
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.repositories.AuthRepository
import com.selderia.mobile.domain.usecases.SocialLoginUseCase
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import app.interaction.AuthErrorResponse
import app.interaction.ErrorResponse
import auth.AuthState
import validation.BusinessNameState
import com.selderia.mobile.domain.usecases.analytics.AnalyticsTracker
import com.selderia.mobile.utils.isPasswordAllowed

class LoginViewModel(
    internal val authRepository: AuthRepository,
    private val socialSignInUseCase: SocialLoginUseCase,
    internal val trackAnalyticsEventUseCase: AnalyticsTracker,
) : ViewModel() {

    /**
     * Internal so the social sign-in handlers can emit into it. With default settings there is no
     * replay, so an event emitted while nothing collects is dropped.
     */
    internal val _eventFlow = MutableSharedFlow<SocialSignInEvent>()
    val eventFlow: Flow<SocialSignInEvent> get() = _eventFlow.asSharedFlow()

    /**
     * A null body, or one that fails to parse as ErrorResponse, leaves the fixed default message
     * in the emitted SocialSignInError.
     */
    suspend fun postErrorMessage(error: ResponseBody?) {
        var errorMessage = "Invalid sign-in link retrieved"
        try {
            error?.let {
                // string() reads and closes the body, so it cannot be read a second time.
                val formattedError = Gson().fromJson(it.string(), ErrorResponse::class.java)
                errorMessage = formattedError.message
            }
        } catch (e: Exception) {
            // an unreadable error body keeps the default message
        }

        _eventFlow.emit(
            SocialSignInEvent.SocialSignInError(
                errorMessage,
            ),
        )
    }

    val email = mutableStateOf("")
    val password = mutableStateOf("")
    val emailValidation = mutableStateOf(BusinessNameState.INVALID_EMAIL)
    val passwordValidation = mutableStateOf(BusinessNameState.EMPTY)
    val submissionAttempted = mutableStateOf(false)

    /**
     * validatePassword recomputes these flags on every call, and the private setters keep all
     * other code from changing them.
     */
    var passwordContainsLength = false
        private set
    var passwordContainsUppercase = false
        private set
    var passwordContainsLowercase = false
        private set
    var passwordContainsDigit = false
        private set
    var passwordContainsSpecial = false
        private set

    val authState get() = _authState.asStateFlow()
    /**
     * This is the same mutable state the view model writes: server error text after a failed
     * login, cleared again on success.
     */
    val errorState get() = _errorState

    /**
     * Starts signed out and is internal so the helper handlers can set it.
     */
    internal val _authState = MutableStateFlow(AuthState.SINGOUT)
    private val _errorState = mutableStateOf("")
    /**
     * The first loginIn call clears this, so only that attempt sets passwordValidation even if the
     * user never typed. Later changes come from onPasswordChanged.
     */
    var isFirsTry: Boolean = true
        private set

    // Null until the reset link's token is validated (and while it is invalid), true once it is
    // valid, false once the password has been reset.
    val validResetToken = mutableStateOf<Boolean?>(null)

    fun validateResetToken(resetToken: String) {
        // Builds a ValidateResetToken with this view model and the token and invokes it in
        // viewModelScope, so the check is cancelled when the view model is cleared.
        viewModelScope.launch { ValidateResetToken(this@LoginViewModel, resetToken)() }
    }
    val currentFocus = mutableStateOf("")

    /**
     * Used by login and reset-link coroutines: any thrown exception ends in NETWORK_ERROR instead
     * of leaving the state at LOADING.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ ->
        _authState.value = AuthState.NETWORK_ERROR
    }

    /**
     * Its key is CoroutineExceptionHandler, so in a context it takes the place of any other
     * handler. Analytics failures are logged with the login method and never touch authState.
     */
    class LoginStartedExceptionHandler(private val loginMethod: LoginMethod) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("LoginViewModel", "trackLoginStartedEvent: $loginMethod", exception)
        }
    }

    fun loginIn() {
        trackLoginStartedEvent(LoginMethod.EMAIL)
        if (isFirsTry) {
            if (password.value.isNotBlank()) {
                passwordValidation.value = BusinessNameState.VALID_PASSWORD
            } else {
                passwordValidation.value = BusinessNameState.INVALID_PASSWORD
            }
            isFirsTry = false
        }

        // A blank password never reaches the repository; only the validation state changes.
        if (password.value.isNotBlank()) {
            viewModelScope.launch(exceptionHandler) {
                _authState.value = AuthState.LOADING
                val actionResource = authRepository.loginUser(email.value, password.value, false)
                when (actionResource) {
                    is Result.Success -> {
                        _authState.value = AuthState.SINGIN
                        _errorState.value = ""
                    }

                    is Result.Failure -> {
                        try {
                            // SINGOUT is set before parsing so LOADING ends even if parsing fails
                            // and the catch below replaces it.
                            _authState.value = AuthState.SINGOUT
                            val formattedError =
                                Gson().fromJson(
                                    actionResource.errorBody?.string(),
                                    AuthErrorResponse::class.java,
                                )
                            // Underscores become spaces for display, so a body of "WRONG_PASSWORD"
                            // shows as "WRONG PASSWORD".
                            _errorState.value =
                                formattedError
                                    .message
                                    .error.body
                                    .replace('_', ' ')
                        } catch (e: Exception) {
                            // Reached when the body is missing or does not match
                            // AuthErrorResponse. A null body makes fromJson return null, and
                            // reading message then throws. errorState keeps its previous text
                            // here.
                            _authState.value = if (actionResource.isNetworkError)AuthState.NETWORK_ERROR else AuthState.CREDENTIAL_ERROR
                        }
                    }
                }
            }
        }
    }


    /**
     * Success sets LINK_SENT and a failed result is split by isNetworkError. An exception thrown
     * during the call goes to exceptionHandler and sets NETWORK_ERROR.
     */
    fun sendResetPasswordLink(email: String) {
        viewModelScope.launch(exceptionHandler) {
            _authState.value = AuthState.LOADING
            val actionResource = authRepository.sendResetPasswordLink(email)
            when (actionResource) {
                is Result.Success -> {
                    _authState.value = AuthState.LINK_SENT
                    Log.d("SendResetLink ", "Resource success: ${_authState.value}")
                }

                is Result.Failure -> {
                    Log.d("SendResetLink ", "Resource Failure: ${actionResource.isNetworkError}")
                    _authState.value = if (actionResource.isNetworkError)
                        AuthState.NETWORK_ERROR
                    else AuthState.CREDENTIAL_ERROR
                }
            }
        }
    }

    fun onEmailChanged(email: String) {
        this.email.value = email
    }

    fun onPasswordChanged(password: String) {
        // A value containing a newline is dropped whole, leaving the previous password and
        // validation state as they were.
        if (password.contains("\n")) return
        this.password.value = password

        // Only blankness is checked here; the strength rules live in validatePassword.
        if (password.isNotBlank()) {
            passwordValidation.value = BusinessNameState.VALID_PASSWORD
        } else {
            passwordValidation.value = BusinessNameState.INVALID_PASSWORD
        }
    }

    fun socialSignIn(socialSignIn: SocialProvider) {
        // With no else branch, adding a SocialProvider value will not compile until it is mapped
        // here.
        val loginMethod = when (socialSignIn) {
            SocialProvider.FACEBOOK -> LoginMethod.FACEBOOK
            SocialProvider.GOOGLE -> LoginMethod.GOOGLE
            SocialProvider.APPLE -> LoginMethod.APPLE
        }
        trackLoginStartedEvent(loginMethod)
        // Sets LOADING, then hands success to SocialSignInResourceHandler, which also gets the
        // provider, and failure to SocialLinkResourceLambda.
        viewModelScope.launch {
            _authState.value = AuthState.LOADING
            socialSignInUseCase(socialSignIn)
                .handle(
                    onSuccess = SocialSignInResourceHandler(this@LoginViewModel, socialSignIn),
                    onFailure = SocialLinkResourceLambda(this@LoginViewModel),
                )
        }
    }

    fun trackLoginStartedEvent(loginMethodPropertyValue: LoginMethod) {
        // Runs on IO with its own handler, so a failed analytics call is logged and never reaches
        // exceptionHandler or authState.
        viewModelScope.launch(Dispatchers.IO + LoginStartedExceptionHandler(loginMethodPropertyValue)) {
            val properties = mapOf(
                AnalyticsParam.LOGIN_METHOD to loginMethodPropertyValue.value,
            )
            trackAnalyticsEventUseCase.trackEvent(
                AnalyticsEvent.LOGIN_STARTED,
                properties,
            )
        }
    }

    /**
     * All flags are reset, then every character is scanned. Special means any character that is
     * neither letter nor digit, so a space counts. "Abcdef1!" sets all five flags and passes if
     * isPasswordAllowed agrees, while "abcdefg1" fails on uppercase and special.
     */
    fun validatePassword(password: String): Boolean {
        passwordContainsUppercase = false
        passwordContainsLowercase = false
        passwordContainsDigit = false
        passwordContainsSpecial = false

        passwordContainsLength = password.length >= 8

        for (char in password) {
            if (char.isUpperCase()) passwordContainsUppercase = true
            if (char.isLowerCase()) passwordContainsLowercase = true
            if (char.isDigit()) passwordContainsDigit = true
            if (!char.isLetterOrDigit()) passwordContainsSpecial = true
        }

        return isPasswordAllowed(password) &&
            passwordContainsLength &&
            passwordContainsDigit &&
            passwordContainsUppercase &&
            passwordContainsLowercase &&
            passwordContainsSpecial
    }
}
