/*
 * Runs the sign-in screen's authentication flow and also stores incoming chat notifications.
 * Construction starts two coroutines: one loads the saved session on the IO dispatcher, and one
 * requests a Twilio token whose failures are ignored. getUserProfileAndSingIn saves the tokens,
 * waits, then fetches the profile. On success it passes the profile's user to socialSingIn.
 * socialSingIn holds the isSigningIn flag up while the repository login runs and reports the
 * result as AuthUiEvent values on eventFlow.
 */
package com.selderia.mobile.presentation.viewmodels.auth

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.chat.MessageNotification
import app.chat.MessageNotificationMapper
import app.model2.User
import com.selderia.mobile.presentation.viewmodels.auth.BooleanPreferenceFlowTrue
import com.selderia.mobile.data.repositories.AuthRepository
import com.selderia.mobile.data.repositories.TeamChatRepository
import com.selderia.mobile.data.repositories.TeammatesRepository
import app.analytics.AnalyticsScreen
import com.selderia.mobile.presentation.viewmodels.base.BaseEventViewModel
import com.selderia.mobile.domain.usecases.analytics.PostEnterViewEventUseCase
import com.selderia.mobile.domain.usecases.analytics.PostLeaveViewEventUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import repositories.ServiceRepository
import repositories.TokenProvider
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class AuthViewModel(
    internal val authRepository: AuthRepository,
    private val IUserRepository: ServiceRepository,
    private val teamChatRepository: TeamChatRepository,
    private val teammatesRepository: TeammatesRepository,
    private val sessionRepository: TokenProvider,
    iPostEnterViewEventUseCase: PostEnterViewEventUseCase,
    iPostLeaveEventUseCase: PostLeaveViewEventUseCase
) : BaseEventViewModel(
    iPostEnterViewEventUseCase,
    iPostLeaveEventUseCase,
    AnalyticsScreen.APP_LAUNCH
) {

    /**
     * Parsed once at construction with a month/day/year pattern, then moved to the start of that
     * day to give a LocalDateTime.
     */
    val onboardingProcessDate = LocalDate
        .parse("05/23/2024", DateTimeFormatter.ofPattern("MM/dd/yyyy")).atStartOfDay()

    /**
     * A MutableSharedFlow built with no arguments has no replay or buffer, so an event emitted
     * while nothing collects is lost. Each emit below runs in its own launched coroutine, so the
     * code that emits never waits for collectors.
     */
    internal val _eventFlow = MutableSharedFlow<AuthUiEvent>()
    val eventFlow = _eventFlow.asSharedFlow()

    private val _isSigningIn = mutableStateOf(value = false)
    /**
     * Typed as MutableState, so code holding this property can also write the flag.
     */
    val isSigningIn: MutableState<Boolean>
        get() = _isSigningIn

    /**
     * Its value may be null, and saveTeamChatMessageAndUser then does nothing.
     */
    val userState = IUserRepository.userStateIn(viewModelScope)

    /**
     * A throw anywhere in a sign-in coroutine using this handler ends up here. The UI gets a
     * generic error event, and the handler resets _isSigningIn.
     */
    private val signInCoroutineExceptionHandler = CoroutineExceptionHandler { _, _ ->
        viewModelScope.launch {
            _isSigningIn.value = false
            _eventFlow.emit(AuthUiEvent.ErrorSignIn("Something went wrong, please try again"))
        }
    }

    // Failures while fetching the token are ignored.
    private val twilioTokenExceptionHandler =
        CoroutineExceptionHandler { _, throwable ->
        }

    /**
     * The getter calls the repository again on every read.
     */
    val userPrefsStore: BooleanPreferenceFlowTrue
        get() = authRepository.getUserPrefsStore()

    val sessionFlow
        get() = IUserRepository.observeSession()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            sessionRepository.loadSession()
        }
        // The with block is needed because requestTwilioToken is an extension on
        // ServiceRepository. Its body only calls authRepository.getTwilioToken.
        viewModelScope.launch(twilioTokenExceptionHandler) {
            with(IUserRepository) {
                this.requestTwilioToken()
            }
        }
    }

    /**
     * Teammates are saved only when both sender and receiver have ids. The message and chat item
     * are always saved, in that order, tagged with the current user's dataUserId.
     */
    fun saveTeamChatMessageAndUser(notification: MessageNotification) {
        userState.value?.apply {
            val sender = notification.sender.toTeammate()
            val receiver = notification.receiver.toTeammate()
            viewModelScope.launch {
                if (sender.id != null && receiver.id != null) {
                    teammatesRepository.saveTeammatesExceptIsConnected(
                        listOf(sender, receiver)
                    )
                }
                teamChatRepository.saveMessage(
                    MessageNotificationMapper.convert(
                        notification,
                        this@apply.dataUserId
                    )
                )
                teamChatRepository.saveChatItem(
                    notification.toChatItem(
                        this@apply.dataUserId
                    )
                )
            }
        }
    }

    fun socialSingIn(token: String, refreshToken: String, user: User) {
        // The coroutine starts on Main and does the login on IO. A throw goes to
        // signInCoroutineExceptionHandler, which also clears the flag.
        viewModelScope.launch(Dispatchers.Main + signInCoroutineExceptionHandler) {
            _isSigningIn.value = true
            withContext(Dispatchers.IO) {
                authRepository.socialLoginIn(
                    token,
                    refreshToken,
                    user
                ).handle(
                    onSuccess = {
                        viewModelScope.launch {
                            _eventFlow.emit(AuthUiEvent.SuccessfulSignIn)
                        }
                        _isSigningIn.value = false
                    },
                    onFailure = {
                        viewModelScope.launch {
                            _eventFlow.emit(AuthUiEvent.ErrorSignIn("Sign In failed, please try again"))
                        }
                        _isSigningIn.value = false
                    }
                )
            }
        }
    }

    // Errors from the upstream flow are swallowed.
    fun postFcmToken() = authRepository.postFcmToken().catch { e ->
    }

    /**
     * Nothing happens if either token is null. This path does not set _isSigningIn until
     * socialSingIn runs, so a profile failure emits an error without touching the flag.
     */
    fun getUserProfileAndSingIn(token: String?, refreshToken: String?) {
        if (token != null && refreshToken != null) {
            viewModelScope.launch(
                Dispatchers.IO + signInCoroutineExceptionHandler
            ) {
                // Tokens are stored before the wait and the profile request, so this order
                // matters.
                authRepository.saveTokensToDataStore(
                    token,
                    refreshToken
                )
                // Suspends for 1500 ms without blocking the IO thread.
                delay(timeMillis = 1500)
                IUserRepository.getMyProfile()
                    .handle(
                        onSuccess = {
                            socialSingIn(
                                token,
                                refreshToken,
                                it.data.user
                            )
                        },
                        onFailure = {
                            viewModelScope.launch {
                                _eventFlow.emit(AuthUiEvent.ErrorSignIn("Sign In failed, please try again"))
                            }
                        }
                    )
            }
        }
    }

    /** Fetches (and stores) a new Twilio voice token for the signed-in user. */
    private suspend fun ServiceRepository.requestTwilioToken() = authRepository.getTwilioToken()
}
