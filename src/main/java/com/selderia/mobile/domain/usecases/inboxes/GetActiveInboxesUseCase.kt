/*
 * Maps each network state that the account repository emits for inboxes to one UI state, and makes
 * no request of its own. An error becomes a Failure marked as a network error only for
 * NetworkErrorException, and it keeps any data the response carries; success passes the list
 * through.
 */
package com.selderia.mobile.domain.usecases.inboxes

import android.accounts.NetworkErrorException
import com.selderia.mobile.data.network.NetworkResponse
import com.selderia.mobile.presentation.viewmodels.UiResult
import app.inbox.ActiveChannelInbox
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import repositories.AccountApi

class GetActiveInboxesUseCase(private val inboxesRepository: AccountApi) :
    ActiveInboxesUseCase {
    override suspend fun fetchActiveInboxes(): Flow<UiResult<List<ActiveChannelInbox>>> {
        return inboxesRepository.getInboxes().map<NetworkResponse<List<ActiveChannelInbox>>, UiResult<List<ActiveChannelInbox>>> { response ->
            when (response) {
                is NetworkResponse.ResourceError -> {
                    // Handle Error Case
                    UiResult.Failure(response.throwable is NetworkErrorException, value = response.data)
                }

                is NetworkResponse.ResourceLoading -> {
                    // Handle Loading Case (Render last fetched items, if available)
                    if (!response.data.isNullOrEmpty()) {
                        UiResult.Success(response.data.orEmpty())
                    } else {
                        // For example, loading with three cached inboxes yields Success of those
                        // three, while loading with null or an empty list yields Idle.
                        UiResult.Idle
                    }
                }

                is NetworkResponse.ResourceSuccess -> {
                    // Handle Success Case
                    UiResult.Success(response.data)
                }
            }
        }
    }
}
