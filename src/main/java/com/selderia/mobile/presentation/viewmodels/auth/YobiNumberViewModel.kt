/*
 * Drives a phone-number verification flow and an area-code number search, holding Compose state
 * that the screen both reads and writes. Typing an area code schedules a debounced search whose
 * results land in availablePhoneNumbersList. verifyPhoneNumber sends a code and swaps the phone
 * dialog for the verify dialog, and validateCodeSent checks the six-digit code and closes that
 * dialog. Each repository failure handled here becomes a toast on eventFlow through
 * postErrorMessage. On creation it watches the account-validation flag to decide whether the phone
 * dialog shows, and loads a support contact.
 */
package com.selderia.mobile.presentation.viewmodels.auth

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.interaction.ErrorResponse
import app.messaging.YobiPhoneNumberResult
import com.google.gson.Gson
import com.selderia.mobile.countryselector.Country
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.repositories.AuthRepository
import com.selderia.mobile.data.repositories.ChannelsRepository
import com.selderia.mobile.data.repositories.ContactsRepository
import com.selderia.mobile.data.repositories.YobiPhoneNumberRepository
import com.selderia.mobile.domain.usecases.user.AccountNumberUseCase
import com.selderia.mobile.presentation.viewmodels.UiResult
import contact.dto.ContactDetails
import com.selderia.mobile.presentation.viewmodels.contacts.toContactDetails
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import repositories.ServiceRepository
import com.selderia.mobile.utils.isValidPhoneNumber

class YobiNumberViewModel(
    internal val yobiPhoneNumberRepository: YobiPhoneNumberRepository,
    private val getAccountNumberValidated: AccountNumberUseCase,
    internal val channelsRepository: ChannelsRepository,
    private val authRepository: AuthRepository,
    internal val userRepository: ServiceRepository,
    internal val contactsRepository: ContactsRepository
) : ViewModel() {

    /**
     * With no replay or buffer, emit suspends until current collectors take the event, and a toast
     * emitted while nothing collects is dropped.
     */
    private val _eventChannel = MutableSharedFlow<ToastEvent>()
    val eventFlow: SharedFlow<ToastEvent> = _eventChannel.asSharedFlow()

    private val _phoneNumberState = mutableStateOf("")
    val phoneNumberState: MutableState<String>
        get() = _phoneNumberState

    private val _verifyCodeState = mutableStateOf("")
    val verifyCodeState: MutableState<String>
        get() = _verifyCodeState

    /**
     * Its dialCode is prepended to the typed digits wherever the full number is built.
     */
    private val _countryCodeState = mutableStateOf(Country.unitedStates)
    val countryCodeState: MutableState<Country>
        get() = _countryCodeState

    private val _showPhoneDialog = mutableStateOf(false)
    val showPhoneDialog: MutableState<Boolean>
        get() = _showPhoneDialog

    private val _showVerifyDialog = mutableStateOf(false)
    val showVerifyDialog: MutableState<Boolean>
        get() = _showVerifyDialog

    private val _selectedAreaCode = mutableStateOf("")
    val selectedAreaCode: MutableState<String>
        get() = _selectedAreaCode

    private val _selectedRegion = mutableStateOf("CA")

    /**
     * Parsing normalises input, so "0415" is stored as "415". Typing "4", "41", "415" quickly
     * cancels each pending job, and only 415 is searched after the 300 ms wait. Zero or negative
     * values are stored but trigger no search. Non-numeric text such as "41a" leaves the state
     * unchanged, except blank text, which clears it.
     */
    fun setAreaCode(value: String) {
        try {
            val query = Integer.valueOf(value)
            _selectedAreaCode.value = query.toString()
            searchJob?.cancel()
            if (query > 0) {
                searchJob = viewModelScope.launch {
                    delay(300L) // Wait for 300ms
                    searchAvailableNumbers(query)
                }
            }
        } catch (e: Exception) {
            // Input is not a number; only a blank value is accepted
            if (value.isBlank()) {
                _selectedAreaCode.value = value
            }
        }
    }

    /**
     * Always searches US numbers, up to 100 of them, whatever country is selected.
     */
    private fun searchAvailableNumbers(areaCode: Int) {
        viewModelScope.launch {
            val checkAvailableNumbers = yobiPhoneNumberRepository.getPhoneNumbers(limit = 100, areaCode = areaCode, country = "US")
            handleAvailableNumbersResult(checkAvailableNumbers)
        }
    }

    private val _isLoading = mutableStateOf(false)
    val isLoading: MutableState<Boolean>
        get() = _isLoading

    private val _yobiSupportContact = mutableStateOf<ContactDetails?>(null)
    val yobiSupportContact: MutableState<ContactDetails?>
        get() = _yobiSupportContact

    private val _buyPhoneNumberState = mutableStateOf<UiResult<Any>>(UiResult.Loading)
    val buyPhoneNumberState: MutableState<UiResult<Any>>
        get() = _buyPhoneNumberState

    private val _availablePhoneNumbersList =
        mutableStateOf<UiResult<List<YobiPhoneNumberResult>>>(UiResult.Loading)
    val availablePhoneNumbersList: MutableState<UiResult<List<YobiPhoneNumberResult>>>
        get() = _availablePhoneNumbersList



    fun setCountryCodeState(value: Country) {
        _countryCodeState.value = value
    }

    /**
     * Holds the pending debounced search so the next keystroke in setAreaCode can cancel it.
     */
    private var searchJob: Job? = null

    /**
     * Input longer than 10 characters is ignored rather than truncated, so the field simply stops
     * growing.
     */
    fun setPhoneNumberState(value: String) {
        if (value.length <= 10) {
            _phoneNumberState.value = value
        }
    }

    fun setVerifyCodeState(value: String) {
        _verifyCodeState.value = value
    }

    /**
     * Reads the body as a JSON ErrorResponse and toasts its message. An empty or malformed body
     * falls back to the generic text, and a null body gives the "valid values" text. OkHttp bodies
     * can be read only once, so each body should reach here at most once.
     */
    internal suspend fun postErrorMessage(errorBody: ResponseBody?) {
        val errorMessage = if (errorBody != null) {
            try {
                val errorResponse = Gson().fromJson(
                    errorBody.string(),
                    ErrorResponse::class.java
                )
                errorResponse.message
            } catch (e: Exception) {
                "Something went wrong please try again"
            }
        } else {
            "Error, Please try again with valid values"
        }
        _eventChannel.emit(
            ToastEvent.ShowToastMessage(
                errorMessage
            )
        )
    }

    /**
     * A failure keeps whatever list was already shown, or Loading, and only raises a toast.
     */
    internal suspend fun handleAvailableNumbersResult(checkAvailableNumbers: Result<List<YobiPhoneNumberResult>>) {
        when (checkAvailableNumbers) {
            is Result.Success -> {
                _availablePhoneNumbersList.value = UiResult.Success(checkAvailableNumbers.value)
            }

            is Result.Failure -> {
                postErrorMessage(checkAvailableNumbers.errorBody)
            }
        }
    }

    /**
     * With dialCode "+1" and digits "4155550123", the number checked is "+14155550123", always
     * against the US region. An invalid number does nothing and shows no toast. Loading is set
     * before the launch so the UI reacts at once.
     */
    fun verifyPhoneNumber() {
        val fullPhoneNumber = _countryCodeState.value.dialCode + _phoneNumberState.value
        if (isValidPhoneNumber(fullPhoneNumber, "US")) {
            _isLoading.value = true
            viewModelScope.launch {
                val result = authRepository.sendCodeToPhoneNumber(fullPhoneNumber)
                when (result) {
                    is Result.Success -> {
                        _showPhoneDialog.value = false
                        _showVerifyDialog.value = true
                        _isLoading.value = false
                    }

                    is Result.Failure -> {
                        postErrorMessage(result.errorBody)
                        _isLoading.value = false
                    }
                }
            }
        }
    }

    /**
     * The check runs inside the coroutine because its else branch must call the suspending emit.
     * Unlike verifyPhoneNumber, invalid input here produces a toast. The code must be exactly six
     * characters long.
     */
    fun validateCodeSent() {
        val fullPhoneNumber = _countryCodeState.value.dialCode + _phoneNumberState.value
        viewModelScope.launch {
            if (isValidPhoneNumber(fullPhoneNumber, "US") && _verifyCodeState.value.length == 6) {
                _isLoading.value = true
                // On success only the verify dialog closes; the phone dialog was already hidden by
                // verifyPhoneNumber.
                val result = yobiPhoneNumberRepository.validateCodeSentToPhoneNumber(
                    fullPhoneNumber,
                    _verifyCodeState.value
                )
                when (result) {
                    is Result.Success -> {
                        _showVerifyDialog.value = false
                        _isLoading.value = false
                    }

                    is Result.Failure -> {
                        postErrorMessage(result.errorBody)
                        _isLoading.value = false
                    }
                }
            } else {
                _eventChannel.emit(
                    ToastEvent.ShowToastMessage(
                        "verification code is not valid",
                    )
                )
            }
        }

    }

    /**
     * Sends the same request as verifyPhoneNumber but leaves both dialogs as they are, clearing
     * loading on either outcome.
     */
    fun resendCode() {
        val fullPhoneNumber = _countryCodeState.value.dialCode + _phoneNumberState.value
        if (isValidPhoneNumber(fullPhoneNumber, "US")) {
            _isLoading.value = true
            viewModelScope.launch {
                val result = authRepository.sendCodeToPhoneNumber(fullPhoneNumber)
                result
                    .handleAsync(
                        onSuccess = { _isLoading.value = false },
                        onFailure = {
                            _isLoading.value = false
                            postErrorMessage(it.errorBody)
                        },
                    )
            }
        }
    }

    /**
     * Recomputed on every read from the current country and digits.
     */
    val getFullPhoneNumber: String
        get() = _countryCodeState.value.dialCode + _phoneNumberState.value

    init {
        viewModelScope.launch {
            // collectLatest maps each emission to the dialog flag, so an unvalidated account
            // (false) shows the phone dialog.
            getAccountNumberValidated().collectLatest { isAccountNumberValidated ->
                _showPhoneDialog.value = !isAccountNumberValidated
            }
        }
        viewModelScope.launch {
        }
        // The empty handler swallows exceptions from the user or contact lookup so they cannot
        // crash the app. A missing user or support contact id falls into the failure branch and
        // shows a toast.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            val contactsResults =
                userRepository.getCurrentUser()?.yobiSupportContactId?.let { contactsRepository.getContactDetails(it) } ?: Result.Failure()
            when (contactsResults) {
                is Result.Success -> {
                    _yobiSupportContact.value = contactsResults.value.toContactDetails()
                }

                is Result.Failure -> {
                    postErrorMessage(contactsResults.errorBody)
                }
            }
        }
    }

    /**
     * Clears only the code, so the user returns to the phone dialog with the number still filled
     * in and re-enters the verify step with an empty code.
     */
    fun resetToPhoneDialog() {
        _verifyCodeState.value = ""
        _showPhoneDialog.value = true
        _showVerifyDialog.value = false
    }


    /** The states the number search and purchase helpers set. */
    internal val isLoadingField: MutableState<Boolean>
        get() = _isLoading

    /**
     * Shares the same backing state as buyPhoneNumberState, so writes through either are seen by
     * both.
     */
    internal val buyPhoneNumberStateField: MutableState<UiResult<Any>>
        get() = _buyPhoneNumberState

    /**
     * The selected region, which starts as "CA", is reachable only through this accessor.
     */
    internal val selectedRegionField: MutableState<String>
        get() = _selectedRegion
}
