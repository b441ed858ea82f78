/*
 * Drives a screen that links and unlinks Zoom, Slack, Calendly and HubSpot integrations. Each
 * connect call fires a linking-started analytics event, raises the loading flag, asks the
 * repository for a connect link, and passes a successful link to HandleConnectLinkCoroutine. Each
 * unlink call raises the loading flag and sets the linked flag from the repository's answer. On
 * failure, both paths lower the loading flag and send a message out through the shared event flow.
 */
package com.selderia.mobile.presentation.viewmodels.integration

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.interaction.ErrorResponse
import com.google.gson.Gson
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.repositories.IntegrationsRepository
import com.selderia.mobile.domain.usecases.analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.analytics.SettingsSection
import app.integration.model.IntegrationType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

class ConnectIntegrationViewModel(
    private val integrationsRepository: IntegrationsRepository,
    private val state: SavedStateHandle,
    private val trackAnalyticsEventUseCase: AnalyticsTracker,
) : ViewModel() {
    /**
     * Created with no replay or buffer, so emit suspends until every current collector takes the
     * event, and an event emitted while nothing collects is dropped.
     */
    internal val _eventFlow = MutableSharedFlow<ConnectEvent>()
    val eventFlow = _eventFlow.asSharedFlow()

    private val _isLinkedState = mutableStateOf(false)
    /**
     * Returns the backing state object itself, so a write through this property changes the flag
     * the view model reads; isLoadingState works the same way.
     */
    val isLinkedState: MutableState<Boolean> get() = _isLinkedState

    private val _isLoadingState = mutableStateOf(false)
    val isLoadingState: MutableState<Boolean> get() = _isLoadingState

    init {
        // A missing or null saved value is not equal to true, so the screen then starts unlinked.
        _isLinkedState.value = state.get<Boolean>("is_integration_linked") == true
    }

    fun trackIntegrationLinkingStarted(type: IntegrationType) {
        // Runs in its own coroutine with TrackingErrorHandler, so a failing analytics call is
        // logged rather than crashing, and the link request does not wait for it.
        viewModelScope.launch(
            TrackingErrorHandler(type),
        ) {
            trackAnalyticsEventUseCase.trackEvent(
                AnalyticsEvent.INTEGRATION_LINKING_STARTED,
                mapOf(
                    AnalyticsParam.INTEGRATION_APP_NAME to type.value,
                    AnalyticsParam.ENTRY_POINT to SettingsSection.SETTINGS.value,
                ),
            )
        }
    }

    fun unlinkZoomIntegration() {
        // Set before the launch so the UI shows loading at once; handleUnlinkResult clears it on
        // either outcome.
        _isLoadingState.value = true
        viewModelScope.launch {
            handleUnlinkResult(integrationsRepository.unlinkZoomIntegration())
        }
    }

    fun unlinkSlackIntegration() {
        _isLoadingState.value = true
        viewModelScope.launch {
            handleUnlinkResult(
                integrationsRepository.unlinkSlackIntegration(),
            )
        }
    }

    fun unlinkCalendlyIntegration() {
        _isLoadingState.value = true
        viewModelScope.launch {
            handleUnlinkResult(integrationsRepository.unlinkCalendlyIntegration())
        }
    }

    fun unlinkHubspotIntegration() {
        _isLoadingState.value = true
        viewModelScope.launch {
            handleUnlinkResult(integrationsRepository.unlinkHubspotIntegration())
        }
    }

    private fun handleConnectLinkResult(result: Result<String>) {
        // Only the failure branch clears the loading flag here; on success the flag is left as it
        // stands.
        viewModelScope.launch {
            result.handleAsync(
            onFailure = {
                _isLoadingState.value = false
                emitErrorMessage(it.errorBody)
            },
            onSuccess = { data ->
                // The connect page opens outside the app, at the link the server made.
                HandleConnectLinkCoroutine(this@ConnectIntegrationViewModel, data)()
            },
        )
        }
    }

    // Uses the server's error message when the body can be parsed, else the given default.
    suspend fun emitErrorMessage(
        errorBody: ResponseBody?,
        defaultMessage: String = "Someting went wrong. Try later",
    ) {
        var message = defaultMessage
        if (errorBody != null) {
            // string() reads the body; a read error or JSON that Gson can't map is swallowed,
            // which leaves the default message.
            try {
                val errorResponse: ErrorResponse =
                    Gson().fromJson(errorBody.string(), ErrorResponse::class.java)

                message = errorResponse.message
            } catch (_: Exception) {
            }
        }
        _eventFlow.emit(ConnectEvent.ShowMessage(message))
    }

    private suspend fun handleUnlinkResult(result: Result<Boolean>) {
        // Worked cases: data.value true gives linked false, data.value false gives linked true,
        // and null data gives null == false, which is false, so the flag ends up unlinked.
        result.handleAsync(
            onSuccess = { data ->
                _isLoadingState.value = false
                // The repository answers whether the unlink went through: still linked only when it didn't.
                _isLinkedState.value = data?.value == false
            },
            onFailure = { errorBody ->
                _isLoadingState.value = false
                emitErrorMessage(errorBody.errorBody, "Something went wrong. Try again later")
            },
        )
    }

    fun getConnectZoomLink() {
        // The four getConnect methods differ only in the integration type and the repository call;
        // tracking and the link request run in separate coroutines.
        trackIntegrationLinkingStarted(IntegrationType.ZOOM)
        _isLoadingState.value = true
        viewModelScope.launch {
            handleConnectLinkResult(integrationsRepository.getConnectZoomLink())
        }
    }

    fun getConnectSlackLink() {
        trackIntegrationLinkingStarted(IntegrationType.SLACK)
        _isLoadingState.value = true
        viewModelScope.launch {
            handleConnectLinkResult(
                integrationsRepository.getConnectSlackLink(),
            )
        }
    }

    fun getConnectCalendlyLink() {
        trackIntegrationLinkingStarted(IntegrationType.CALENDLY)
        _isLoadingState.value = true
        viewModelScope.launch {
            handleConnectLinkResult(
                integrationsRepository.getConnectCalendlyLink(),
            )
        }
    }

    fun getConnectHubspotLink() {
        trackIntegrationLinkingStarted(IntegrationType.HUBSPOT)
        _isLoadingState.value = true
        viewModelScope.launch {
            handleConnectLinkResult(
                integrationsRepository.getConnectHubspotLink(),
            )
        }
    }
}
