/*
 * Checks a business name through the auth repository after a short debounce and publishes the
 * result as a Compose state that starts at EMPTY. Each call to validateBusinessName cancels the
 * previous job, so only the latest name's result is written. An error other than code 400 goes to
 * the caller's callback and leaves the state unchanged.
 */
package com.selderia.mobile.domain.usecases
import com.selderia.mobile.data.repositories.code
import com.selderia.mobile.data.repositories.isAvailable

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.selderia.mobile.data.repositories.AuthRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import validation.BusinessNameState

class ValidateBusinessNameUseCase(
    private val authRepository: AuthRepository
) {

    /**
     * Holds the latest outcome. getBusinessNameFlow returns this same MutableState instance, so
     * Compose readers recompose on each write below.
     */
    private val _businessNameValidation: MutableState<BusinessNameState>
            = mutableStateOf(BusinessNameState.EMPTY)

    /**
     * Null until the first call. After that it points at the most recent launch, whether or not
     * that launch has finished.
     */
    private var businessValidationJob: Job? = null

    fun getBusinessNameFlow(): MutableState<BusinessNameState> = _businessNameValidation

    fun validateBusinessName(
        businessName: String,
        emitErrorMessage: (errorBody: ResponseBody?) -> Unit,
        coroutineScope: CoroutineScope
    ) {
        // Cancelling before launching means that typing "ab" and then "abc" within 100 ms sends
        // only one repository request, for "abc".
        businessValidationJob?.cancel()
        businessValidationJob = coroutineScope.launch {
            // Debounce: a newer call cancels this job while it waits
            delay(100)
            // An unavailable name with a reason other than "taken" is marked INVALID.
            authRepository.validateBusinessName(businessName).fold(
                { body ->
                    if (body.data.isAvailable())
                        _businessNameValidation.value = BusinessNameState.VALID
                    else if (body.data.reason == "taken")
                        _businessNameValidation.value = BusinessNameState.TAKEN
                    else
                        _businessNameValidation.value = BusinessNameState.INVALID
                },
                { error ->
                    // A 400 response means the name is already in use
                    if (error.code == 400)
                        _businessNameValidation.value = BusinessNameState.TAKEN
                    else
                        emitErrorMessage(error.errorBody)
                }
            )
        }
    }
}
