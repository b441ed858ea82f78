/*
 * Holds the form state for the business-info signup step and submits it. Typing a business name
 * starts a debounced server check that sets businessNameValidation, while validateFullName sets
 * nameValidation locally. submitBusinessInfo re-runs the business check, submits only when both
 * states are VALID, and sets isLoading while that runs. Outcomes and errors reach the UI as
 * LoginEvent values sent through one channel and read through eventFlow.
 */
package com.selderia.mobile.presentation.viewmodels.auth

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.interaction.ErrorResponse
import repositories.SignupApi
import validation.BusinessNameState
import com.google.gson.Gson
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.repositories.AuthRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

class BusinessInfoViewModel(
    private val authRepository: AuthRepository,
    private val iOnboardingRepository: SignupApi
) : ViewModel() {
    /**
     * Rendezvous channel: each send suspends until a collector of eventFlow takes the event, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel = Channel<LoginEvent>()


        /**
         * Holds the pending debounced check so that a newer keystroke can cancel it.
         */
        private var businessValidationJob: Job? = null
    private var tryToValidate = false
    private var isFirsTry = true
    val eventFlow: Flow<LoginEvent>
        get() = eventChannel.receiveAsFlow()

    private val _isLoading = mutableStateOf(false)
    val isLoading: MutableState<Boolean>
        get() = _isLoading

    val fullName = mutableStateOf("")
    val businessName = mutableStateOf("");
    val industry = mutableStateOf(Industry.HEALTHCARE)
    val role = mutableStateOf(JobTitle.CONSULTANT);
    val organizationSize = mutableStateOf(CompanySize.MEDIUM)
    val businessNameValidation = mutableStateOf(BusinessNameState.EMPTY);
    val nameValidation = mutableStateOf((BusinessNameState.EMPTY))

    val currentFocus = mutableStateOf("")

    fun setFullName(newName: String) {
        fullName.value = newName
    }

        /**
         * Sets businessNameValidation from the server reply. A 400 failure counts as TAKEN, and
         * any other failure leaves the state unchanged and emits an error event.
         */
        private suspend fun validateBusinessName() {
        val validationResult = authRepository.validateBusinessName(
            businessName.value
        )
        when (validationResult) {
            is Result.Success -> {
                val validationResultData = validationResult.value
                if (validationResultData.isValid) {
                    businessNameValidation.value = BusinessNameState.VALID
                } else {
                    // Any reason other than "taken" marks businessNameValidation as INVALID.
                    if (validationResultData.reason == "taken") {
                        businessNameValidation.value = BusinessNameState.TAKEN;
                    } else {
                        businessNameValidation.value = BusinessNameState.INVALID
                    }
                }
            }

            is Result.Failure -> {
                if (validationResult.errorCode == 400) {
                    businessNameValidation.value = BusinessNameState.TAKEN;
                } else {
                    handleError(validationResult.errorBody, "Couldn't validate inputs please try again")
                }
            }

            else -> {}
        }
    }

        /**
         * Emits exactly one LoginError: the message parsed from the body when it is ErrorResponse
         * JSON with a message, otherwise defaultErrorMsg. Reading body.string() consumes the body,
         * so it can be handled only once.
         */
        suspend fun handleError(errorBody: ResponseBody?, defaultErrorMsg: String) {
        errorBody?.let { body ->

            val errorResponse = try {
                Gson().fromJson(
                    body.string(),
                    ErrorResponse::class.java

                )
            } catch (e: Exception) {
                null
            }
            eventChannel.send(
                LoginEvent.LoginError(
                    errorResponse?.message ?: defaultErrorMsg
                )
            )

        }
        if (errorBody == null) {
            eventChannel.send(LoginEvent.LoginError(defaultErrorMsg))
        }
    }

        /**
         * Debounces validation: typing "Ac" then "Acme" within 100 ms cancels the first check, so
         * only "Acme" is sent. Blank names skip validation and keep the previous
         * businessNameValidation.
         */
        fun setBusinessName(newBusinessName: String) {
        businessName.value = newBusinessName
        if (newBusinessName.isNotBlank()) {
            businessValidationJob?.cancel()
            businessValidationJob = viewModelScope.launch {
                delay(100)
                validateBusinessName()
            }
        }

    }

    fun submitBusinessInfo() {
        isFirsTry = false
        // nameValidation is VALID only after validateFullName has run on a non-empty name, so
        // callers must call it before submitting. If this check fails, nothing happens and
        // isLoading is not touched.
        if (nameValidation.value == BusinessNameState.VALID && businessName.value.isNotBlank()) {
            _isLoading.value = true
            viewModelScope.launch {
                // The business name is checked again, and the result is awaited, so that a name
                // taken since the last keystroke is not submitted.
                validateBusinessName().run {
                    if (businessNameValidation.value == BusinessNameState.VALID && nameValidation.value == BusinessNameState.VALID) {
                        val result = iOnboardingRepository.submitOnboardingInfo(
                            businessName = businessName.value,
                            fullName = fullName.value,
                            industry = industry.value.value,
                            role = role.value.value,
                            companySize = organizationSize.value.value,
                        )
                        // isLoading is cleared only after LoginSuccess has been received, because
                        // the channel send suspends until it is collected.
                        result.handleAsync(
                            onSuccess = {
                                authRepository.getAndSaveTwilioAndFcmTokens()
                                eventChannel.send(
                                    LoginEvent.LoginSuccess
                                )
                                _isLoading.value = false
                            },
                            onFailure = {
                                _isLoading.value = false
                                handleError(it.errorBody, "Error, Please try again")
                            }
                        )
                    } else {
                        // Reached when the fresh check did not return VALID. The form is left as
                        // it is for the user to correct.
                        _isLoading.value = false
                    }
                }
            }

        }
    }

    /**
     * Only the length is checked, so a whitespace-only name such as " " counts as VALID.
     */
    fun validateFullName() {
        if (fullName.value.length > 0) {
            nameValidation.value = BusinessNameState.VALID
        } else {
            nameValidation.value = BusinessNameState.INVALID
        }
    }

}
