/*
 * Holds the add-user form: names, email, password, phone with country, role and invite channels,
 * each as Compose state with a matching error state. Setters update the fields. createUser checks
 * every field in one pass and calls the repository on viewModelScope only when all checks pass.
 * The outcome reaches the screen as a SettingsEvent through eventFlow: Saved on success, or Error
 * with a message taken from the error body. fillForm and isSaveEnabled load an existing UserInfo
 * and compare the form against it.
 */
package com.selderia.mobile.presentation.viewmodels.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.receiveAsFlow
import app.interaction.ErrorResponse
import app.model2.UserInfo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.selderia.mobile.countryselector.Country
import com.selderia.mobile.countryselector.CountryLoader
import com.selderia.mobile.data.network.Result
import kotlinx.coroutines.channels.Channel
import com.selderia.mobile.utils.isValidEmail
import com.selderia.mobile.utils.isValidPassword
import okhttp3.ResponseBody
import com.selderia.mobile.utils.isValidPhone
import repositories.ServiceRepository
import validation.BusinessNameState

class AddUsersViewModel(
    private val countryListGenerator: CountryLoader?,
    private val IUserRepository: ServiceRepository
) : ViewModel() {
    /**
     * A Channel created with no capacity is a rendezvous channel, so send suspends until a
     * collector takes the event, and each event reaches exactly one collector.
     */
    internal val eventChannel = Channel<SettingsEvent>()
    private val _isLoadingState = mutableStateOf(false)
    private val _expandList = mutableStateOf(false)
    private val _firstNameState = mutableStateOf("")
    private val _familyNameState = mutableStateOf("")
    private val _emailState = mutableStateOf("")
    /**
     * A new user starts with the ADMIN role.
     */
    private val _role = mutableStateOf(UserRole.ADMIN)
    /**
     * Email invite starts on and SMS invite off; turning SMS on makes the phone number required in
     * createUser.
     */
    private val _isEmailInvite = mutableStateOf(true)
    private val _isSmsInvite = mutableStateOf(false)
    private val _phoneState = mutableStateOf("")
    private val _countryCodeState: MutableState<Country> =
        mutableStateOf(Country.defaultCountry)
    private val _passwordState = mutableStateOf("")

    private val _firstNameErrorState = mutableStateOf("")
    private val _familyNameErrorState = mutableStateOf("")
    private val _emailErrorState = mutableStateOf("")
    private val _phoneErrorState = mutableStateOf("")
    private val _roleErrorState = mutableStateOf("")
    /**
     * Starts as EMPTY, and only createUser changes it, to VALID_PASSWORD or INVALID_PASSWORD.
     */
    private val _passwordErrorState = mutableStateOf(BusinessNameState.EMPTY)

    private var isNotInitialized = true

    val isLoadingState: MutableState<Boolean>
        get() = _isLoadingState

    /**
     * Every read builds a new flow over the same channel, so events are split among collectors,
     * not copied to each one.
     */
    val eventFlow get() = eventChannel.receiveAsFlow()

    val firstNameState: MutableState<String>
        get() = _firstNameState

    val familyNameState: MutableState<String>
        get() = _familyNameState

    val emailState: MutableState<String>
        get() = _emailState
    val role: MutableState<UserRole>
        get() = _role

    val isEmailInvite: MutableState<Boolean>
        get() = _isEmailInvite

    val isSmsInvite: MutableState<Boolean>
        get() = _isSmsInvite

    val phoneState: MutableState<String>
        get() = _phoneState
    val countryCodeState: MutableState<Country>
        get() = _countryCodeState

    val passwordState: MutableState<String>
        get() = _passwordState

    val firstNameErrorState: MutableState<String>
        get() = _firstNameErrorState

    val familyNameErrorState: MutableState<String>
        get() = _familyNameErrorState

    val emailErrorState: MutableState<String>
        get() = _emailErrorState

    val phoneErrorState: MutableState<String>
        get() = _phoneErrorState

    val passwordErrorState: MutableState<BusinessNameState>
        get() = _passwordErrorState

    /**
     * Returns true when the field fails, meaning it is blank or whitespace only, and sets or
     * clears the error text to match.
     */
    private fun validateRequired(value: String, state: MutableState<String>): Boolean {
        return if (value.isBlank()) {
            state.value = "This field is required"
            true
        } else {
            state.value = ""
            false
        }
    }

    /**
     * True only for an existing user, when first name, family name or role differs from it and
     * both names are non-blank. A missing role counts as "admin". For example, the same names with
     * the role changed from admin to user gives true, but a blank first name gives false.
     */
    fun isSaveEnabled(userInfo: UserInfo?): Boolean {
        return if (userInfo != null) {
            (_firstNameState.value != userInfo.firstName || _familyNameState.value != userInfo.familyName || role.value != UserRole.fromValue(
                userInfo.roles?.firstOrNull() ?: "admin"
            )) && _firstNameState.value.isNotBlank() && _familyNameState.value.isNotBlank()

        } else {
            false
        }
    }

    /**
     * The trimmed email is what gets checked and what is sent as both email and userName.
     */
    val trimmedEmail get() = _emailState.value.trim()

    /**
     * A null user leaves the form untouched. A missing role counts as "admin", and a value
     * fromValue does not recognise becomes USER.
     */
    fun fillForm(userInfo: UserInfo?) {
        if (userInfo != null) {
            _firstNameState.value = userInfo.firstName
            _familyNameState.value = userInfo.familyName
            _role.value = UserRole.fromValue(userInfo.roles?.firstOrNull() ?: "admin") ?: UserRole.USER
        }
    }

    fun createUser() {
        // Every check runs even after one fails, so all error messages appear together.
        var isValid = !validateRequired(_firstNameState.value, _firstNameErrorState)

        if (validateRequired(_familyNameState.value, _familyNameErrorState)) {
            isValid = false
        }
        if (!isValidPassword(_passwordState.value)) {
            _passwordErrorState.value = BusinessNameState.INVALID_PASSWORD
            isValid = false
        } else {
            _passwordErrorState.value = BusinessNameState.VALID_PASSWORD
        }

        if (!trimmedEmail.isValidEmail()) {
            _emailErrorState.value = "Email is not valid"
            isValid = false
        } else {
            _emailErrorState.value = ""
        }

        // With SMS invite on, the phone is required and checked as a US number. Otherwise it is
        // optional and checked only when non-blank. Both checks use the dial code plus the entered
        // digits.
        if (_isSmsInvite.value) {
            if (!fullPhoneNumber.isValidPhone("US")) {
                _phoneErrorState.value = "phone is not valide"
                isValid = false
            } else {
                _phoneErrorState.value = ""
            }
        } else {
            if (_phoneState.value.isNotBlank() && !fullPhoneNumber.isValidPhone("US")) {
                _phoneErrorState.value = "phone is not valide"
                isValid = false
            } else {
                _phoneErrorState.value = ""
            }
        }
        // On failed checks nothing is sent and loading stays off.
        if (isValid) {
            _isLoadingState.value = true
            viewModelScope.launch {
                val response = IUserRepository.createUser(
                    isEmailInvitation = _isEmailInvite.value,
                    isSmsInvitation = _isSmsInvite.value,
                    email = trimmedEmail,
                    password = _passwordState.value,
                    firstName = _firstNameState.value,
                    familyName = _familyNameState.value,
                    phoneNumber = _countryCodeState.value.dialCode + _phoneState.value,
                    role = _role.value.value,
                    userName = trimmedEmail
                )
                // Loading is cleared before the event is sent for both Success and Failure; any
                // other Result case is ignored.
                when (response) {
                    is Result.Success -> {
                        _isLoadingState.value = false
                        eventChannel.send(SettingsEvent.Saved)
                    }

                    is Result.Failure -> {
                        _isLoadingState.value = false
                        postCreateResult(response.errorBody)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Reads the body as a string, parses it as ErrorResponse with Gson, and replaces underscores
     * with spaces, so "EMAIL_TAKEN" becomes "EMAIL TAKEN". A null body, or a parse that throws,
     * falls back to the generic message.
     */
    internal suspend fun postCreateResult(body: ResponseBody?) {
        val errorMessage =
            body?.string()?.let {
                runCatching {
                    Gson().fromJson(
                        it,
                        ErrorResponse::class.java
                    ).message.replace('_', ' ')
                }.getOrNull()
            } ?: "Error, Please try again"
        eventChannel.send(SettingsEvent.Error(errorMessage))

    }

    fun setFirstName(value: String) {
        _firstNameState.value = value
    }

    fun setFamilyName(value: String) {
        _familyNameState.value = value
    }

    fun setCountryCode(value: Country) {
        _countryCodeState.value = value
    }


    /**
     * The dial code is placed in front of the digits, so if dialCode is "+1" and the phone is
     * "5551234567", this gives "+15551234567".
     */
    val fullPhoneNumber get() = _countryCodeState.value.dialCode + _phoneState.value

    fun setPhone(value: String) {
        // Input longer than 10 characters is ignored and the previous value stays, so an 11th
        // character typed never lands.
        if (value.length <= 10) {
            _phoneState.value = value
        }
    }

    fun setEmail(value: String) {
        _emailState.value = value
    }

    fun setPassword(value: String) {
        _passwordState.value = value
    }

    fun setRole(value: UserRole) {
        _role.value = value
    }

    fun setIsEmailInvite(it: Boolean) {
        _isEmailInvite.value = it
    }

    fun setIsSmsInvite(it: Boolean) {
        _isSmsInvite.value = it
    }

    /** The pieces the user update (updateUser) uses. */
    internal val userRepository: ServiceRepository
        get() = IUserRepository

    /**
     * The same state object that role exposes.
     */
    internal val roleState: MutableState<UserRole>
        get() = _role
}
