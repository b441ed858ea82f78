/*
 * Fetches Slack's link status and syncs both lists with it. The Slack entry in
 * integrationsListState gets the new enabled flag, and myIntegrationsListState gains or loses its
 * Slack entry to match. A failure is emitted as an error message.
 */
package com.selderia.mobile.presentation.viewmodels.settings

import androidx.lifecycle.viewModelScope
import com.selderia.mobile.data.repositories.BaseRepository
import integrations.IntegrationItem
import app.integration.model.IntegrationType
import kotlinx.coroutines.launch

internal suspend fun SlackLinkedStatusFetcher(model: IntegrationsListViewModel) {
    BaseRepository.safeApiCall {
        model.integrationsRepository.isSlackLinkedAction()
    }.handle(
        success = {
            val slackIntegrationItemIndex = model.integrationsListState.indexOfFirst {
                it.key == IntegrationType.SLACK.key
            }

            val myIntegrationSlackItemIndex = model.myIntegrationsListState.indexOfFirst {
                it.key == IntegrationType.SLACK.key
            }

            if (slackIntegrationItemIndex != -1)
                model.integrationsListState[slackIntegrationItemIndex] =
                    model.integrationsListState[slackIntegrationItemIndex].copy(enabled = it.value.isLinked())

            if (myIntegrationSlackItemIndex != -1) {
                // Present and linked leaves the entry as is, while present but unlinked removes
                // it.
                if (!it.value.isLinked())
                    model.myIntegrationsListState.removeAt(myIntegrationSlackItemIndex)
            } else {
                // Absent and linked adds a copy of defaults()[4] with enabled true, while absent
                // and unlinked changes nothing.
                if (it.value.isLinked()) {
                    model.myIntegrationsListState.add(
                        IntegrationItem.defaults()[4].copy(enabled = true)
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
