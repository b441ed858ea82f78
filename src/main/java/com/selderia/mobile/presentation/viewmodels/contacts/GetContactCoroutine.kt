/*
 * Loads one contact and mirrors each network response into the view model's contactState. A flow
 * runs ContactFetchCoroutine with the view model's repository and the contact id, passed twice,
 * and collectLatest maps each NetworkResponse it emits. An error becomes a Failure, while a
 * loading or success response that carries data becomes a Success built from that data.
 */
package com.selderia.mobile.presentation.viewmodels.contacts

import com.selderia.mobile.data.network.NetworkResponse
import com.selderia.mobile.data.repositories.ContactFetchCoroutine
import com.selderia.mobile.presentation.viewmodels.UiState
import contact.dto.BlockedStatus
import contact.dto.Contact
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow

class GetContactCoroutine(
    private val viewModel: ViewContactViewModel,
    private val contactId: String
) {
    /**
     * Suspends until the fetch flow completes; collectLatest cancels handling of one response when
     * the next arrives, but each branch here only assigns a value.
     */
    suspend operator fun invoke() {
        flow {
            // The flow's collector is handed to the fetch as its emitter, so the fetch decides how
            // many responses arrive and in what order.
            ContactFetchCoroutine(
                viewModel.contactsRepository,
                contactId,
                contactId
            )(this)
        }.collectLatest { response ->
            when (response) {
                is NetworkResponse.ResourceError -> viewModel.contactState.value = UiState.Failure(false, response.toString())
                is NetworkResponse.ResourceLoading -> response.data?.let {
                    // Data that comes with a loading response is shown as Success at once, so the
                    // screen can fill in before the fetch ends. A loading response with null data
                    // leaves the state unchanged. For example, isBlocked true gives BLOCKED and
                    // false gives UNBLOCKED.
                    viewModel.contactState.value = UiState.Success(
                        Contact(
                            id = it.id,
                            givenName = it.givenName,
                            familyName = it.familyName,
                            avatar = it.avatar,
                            email = it.email,
                            gender = it.gender,
                            birthday = it.birthday,
                            channels = arrayListOf(),
                            address = it.address,
                            blockedStatus = if (it.isBlocked) BlockedStatus.BLOCKED else BlockedStatus.UNBLOCKED
                        )
                    )
                }
                is NetworkResponse.ResourceSuccess -> response.data?.let {
                    // Channels are always empty here and blockedStatus is derived from isBlocked, so a
                    // success replaces any channels previously set on the contact.
                    viewModel.contactState.value = UiState.Success(
                        Contact(
                            id = it.id,
                            givenName = it.givenName,
                            familyName = it.familyName,
                            avatar = it.avatar,
                            email = it.email,
                            gender = it.gender,
                            birthday = it.birthday,
                            channels = arrayListOf(),
                            address = it.address,
                            blockedStatus = if (it.isBlocked) BlockedStatus.BLOCKED else BlockedStatus.UNBLOCKED
                        )
                    )
                }
            }
        }
    }
}
