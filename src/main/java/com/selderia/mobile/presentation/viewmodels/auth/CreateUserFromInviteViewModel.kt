/*
 * Drives the sign-up form for a user who arrived through an invitation, with Compose states for
 * the names, email, password and their error messages. The invitation token, business name and
 * email come from SavedStateHandle navigation arguments. createUser validates the form, shows
 * loading, creates the account through CreateUserFromInvitationAction, then logs in with the same
 * credentials. Outcomes reach the screen as CreateUserEvent values on events, and each failure
 * branch and the exception handler clear the loading flag.
 */
package com.selderia.mobile.presentation.viewmodels.auth

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.repositories.AuthRepository
import com.selderia.mobile.data.repositories.BaseRepository
import com.selderia.mobile.data.repositories.CreateUserFromInvitationAction
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import validation.BusinessNameState
import com.selderia.mobile.utils.StringResources
import com.selderia.mobile.utils.isPasswordValid

class CreateUserFromInviteViewModel(
    private val authRepository: AuthRepository,
    private val stateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * No replay or buffer is configured, so an event emitted while nothing collects events is
     * dropped, and emit waits for active collectors.
     */
    internal val _eventFlow = MutableSharedFlow<CreateUserEvent>()
    val events: SharedFlow<CreateUserEvent>
        get() = _eventFlow.asSharedFlow()

    /**
     * Catches anything thrown inside the createUser coroutine so the loading flag is reset; the
     * error is only logged and no event is sent.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        hideLoading()
        Log.e("CreateUserFromInviteEvent", "coroutineExceptionHandler: ", throwable)
    }

    /**
     * Read once at construction; if the token is absent, createUser returns without doing
     * anything.
     */
    private val token: String? = stateHandle["invited_token_arg"]
    private val businessName: String? = stateHandle["invited_business_name_arg"]

    private val _isLoading = mutableStateOf(false)

    private val _firstNameState = mutableStateOf("")
    val firstNameState: MutableState<String> get() = _firstNameState

    private val _familyNameState = mutableStateOf("")
    val familyNameState: MutableState<String> get() = _familyNameState

    private val _emailState = mutableStateOf("")
    val emailState: MutableState<String> get() = _emailState

    private val _passwordState = mutableStateOf("")
    val passwordState: MutableState<String> get() = _passwordState


    private val _firstNameErrorState = mutableStateOf("")
    val firstNameErrorState: MutableState<String> get() = _firstNameErrorState

    private val _familyNameErrorState = mutableStateOf("")
    val familyNameErrorState: MutableState<String> get() = _familyNameErrorState

    private val _passwordErrorState = mutableStateOf(BusinessNameState.EMPTY)
    val passwordErrorState: MutableState<BusinessNameState> get() = _passwordErrorState

    init {
        // Prefills the email from the invitation argument; an absent argument leaves it empty.
        _emailState.value = stateHandle["invited_email_arg"] ?: ""
    }

    fun setFamilyName(familyName: String) {
        _familyNameState.value = familyName
    }

    // Returns true when the value is blank and sets the matching error message.
    private fun validateRequiredField(value: String, errorMessage: MutableState<String>): Boolean {
        val isEmpty = value.isBlank()
        if (isEmpty) {
            errorMessage.value = "This field is required"
        } else {
            errorMessage.value = ""
        }
        return isEmpty
    }

    internal fun hideLoading() {
        _isLoading.value = false
    }


    private fun showLoading() {
        _isLoading.value = true
    }


    fun setFirstName(firstName: String) {
        _firstNameState.value = firstName
    }

    /**
     * Returns true only when both names are non-blank and the password passes isPasswordValid.
     * Every check runs even after one fails, because the infix and does not short-circuit, so all
     * error states refresh on one submit. For example, first name "Ana", a blank family name and a
     * valid password return false, and only the family-name error is set.
     */
    private fun validateForm(): Boolean {
        var isFormInvalid = true
        isFormInvalid = isFormInvalid and !validateRequiredField(
            _firstNameState.value, _firstNameErrorState
        )
        val isFamilyNameEmpty = validateRequiredField(_familyNameState.value, _familyNameErrorState)
        if (isFamilyNameEmpty) {
            isFormInvalid = false
        }
        val isPasswordValid = isPasswordValid(_passwordState.value)
        if (!isPasswordValid) {
            isFormInvalid = false
            _passwordErrorState.value = BusinessNameState.INVALID_PASSWORD
        } else {
            _passwordErrorState.value = BusinessNameState.VALID_PASSWORD
        }
        return isFormInvalid
    }

    fun setPassword(password: String) {
        _passwordState.value = password
        // Once a submit flagged the password, each edit checks it again (the flag disables the button).
        if (_passwordErrorState.value != BusinessNameState.EMPTY) _passwordErrorState.value =
            if (isPasswordValid(password)) BusinessNameState.VALID_PASSWORD else BusinessNameState.INVALID_PASSWORD
    }

    val trimmedEmail: String
        get() = _emailState.value.trim()

    fun getBusinessName() = this.businessName
    fun getLoadingState() = _isLoading

    fun createUser() {
        viewModelScope.launch(coroutineExceptionHandler) {
            // A missing token ends the call silently, before validation or loading.
            val token = this@CreateUserFromInviteViewModel.token ?: return@launch
            // Validation runs before showLoading, so an invalid form never sets the loading flag.
            if (!validateForm()) return@launch
            showLoading()
            BaseRepository
                .safeApiCall {
                    CreateUserFromInvitationAction(
                        authRepository,
                        trimmedEmail,
                        _firstNameState.value,
                        _familyNameState.value,
                        _passwordState.value,
                        token
                    )()
                }
                .handleAsync({ submitSignUp() }) {
                    hideLoading()
                    emitErrorEvent(it)
                }
        }
    }

    /**
     * Logs the new account in with the trimmed email and the raw password; success emits
     * CreateUserSuccessEvent, and failure resets loading and reports the error.
     */
    private suspend fun submitSignUp() {
        authRepository
            .loginUser(trimmedEmail, _passwordState.value, false)
            .handleAsync(
                { _eventFlow.emit(CreateUserEvent.CreateUserSuccessEvent) },
                {
                    hideLoading()
                    emitErrorEvent(it)
                }
            )
    }

    /**
     * Uses the message extracted from the error body, falling back to a generic text when
     * errorBody is null or the extracted message is null.
     */
    internal suspend fun emitErrorEvent(failure: Result.Failure) {
        val errorMessage =
            failure.errorBody?.let { StringResources.extractMessage(it) }
                ?: "Something went wrong, contact support for help."
        _eventFlow.emit(CreateUserEvent.CreateUserErrorEvent(errorMessage))
    }
}
