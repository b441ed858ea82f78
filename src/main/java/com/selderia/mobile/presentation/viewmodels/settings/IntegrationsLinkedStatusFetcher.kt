/*
 * Rebuilds the user's linked-integrations list from fetched statuses. The fetched value for each
 * key is written into integrationsListState, and entries whose value is true are re-added to
 * myIntegrationsListState. A failure is emitted as an error message, and a null results leaves
 * both lists unchanged.
 */
package com.selderia.mobile.presentation.viewmodels.settings

import androidx.lifecycle.viewModelScope
import com.selderia.mobile.data.repositories.BaseRepository
import integrations.IntegrationItem
import kotlinx.coroutines.launch

internal suspend fun IntegrationsLinkedStatusFetcher(model: IntegrationsListViewModel) {
    BaseRepository.safeApiCall {
        model.integrationsRepository.isIntegrationsLinkedAction()
    }.handle(
        success = {
            it.value.results?.let { channelIntegrations ->

                // Everything except the Slack entry is rebuilt from the fetched statuses
                val filteredIntegrations = model.myIntegrationsListState.filter { channel ->
                    channel.key != IntegrationItem.defaults()[4].key
                }

                // Clearing first keeps the loop's re-adds from duplicating entries.
                model.myIntegrationsListState.removeAll(filteredIntegrations)
                // Stops one short of the end, so the last entry keeps its old enabled value and is
                // never re-added here.
                for (i in 0 until model.integrationsListState.size - 1) {
                    model.integrationsListState[i] = model.integrationsListState[i].copy(
                        enabled = channelIntegrations.integrations[model.integrationsListState[i].key]
                    )

                    // Only an exact true re-adds the entry, so false or null leaves it out.
                    if (model.integrationsListState[i].enabled == true)
                        model.myIntegrationsListState.add(
                            model.integrationsListState[i]
                        )
                }
            }
        },
        failure = {
            model.viewModelScope.launch {
                model.emitErrorMessage(it.errorBody)
            }
        }
    )
}
