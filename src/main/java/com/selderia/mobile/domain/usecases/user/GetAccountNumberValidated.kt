/*
 * Emits the stored validation flag first, then, when it is not true, the phone validation flag
 * from the fetched profile.
 */
package com.selderia.mobile.domain.usecases.user

import api.MyProfileResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import repositories.ServiceRepository

class GetAccountNumberValidated(
    private val userRepository: ServiceRepository
) : AccountNumberUseCase {

    override fun invoke(): Flow<Boolean> = flow {

        // Takes only the first stored value, and a null counts as false, so collectors may see
        // false and then true.
        val isAccountNumberValidated = userRepository.observeAccountNumberValidated().first()
        emit(isAccountNumberValidated == true)
        // Already validated locally: no need to ask the profile endpoint
        if (isAccountNumberValidated == true) return@flow

        // A failed fetch emits nothing more, which leaves false as the only value.
        userRepository.fetchCurrentUser().handleAsync(
            onSuccess = {
                val myProfileResponse: MyProfileResponse = it.value
                val accountNumberPrefs = myProfileResponse.account.phone
                emit(accountNumberPrefs.validation)
            },
            onFailure = {

            }
        )

    }
}
