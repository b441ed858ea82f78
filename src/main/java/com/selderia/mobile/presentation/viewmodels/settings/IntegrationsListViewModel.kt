/*
 * Holds the state of an integrations screen: a list of integrations, a list of the user's own
 * integrations, a selected tab index and a flow of one-shot message events. The base view model is
 * given the enter and leave analytics use cases and the integrations screen tag. The constructor
 * seeds the first list with the default integrations and then starts two fetchers in the view
 * model scope, passing each this view model. The repository and the error emitter are internal, so
 * other code in the module can reach them. Error bodies are parsed as JSON for a message, and a
 * fixed text is used when that fails.
 */
package com.selderia.mobile.presentation.viewmodels.settings

import app.analytics.AnalyticsScreen
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.google.gson.Gson
import com.selderia.mobile.data.repositories.IntegrationsRepository
import com.selderia.mobile.presentation.viewmodels.base.BaseEventViewModel
import app.interaction.ErrorResponse
import app.integration.model.Integration
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import okhttp3.ResponseBody
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.selderia.mobile.domain.usecases.analytics.PostEnterViewEventUseCase
import com.selderia.mobile.domain.usecases.analytics.PostLeaveViewEventUseCase

class IntegrationsListViewModel(
    internal val integrationsRepository: IntegrationsRepository,
    iPostEnterViewEventUseCase: PostEnterViewEventUseCase,
    iPostLeaveEventUseCase: PostLeaveViewEventUseCase,
) : BaseEventViewModel(
    iPostEnterViewEventUseCase,
    iPostLeaveEventUseCase,
    AnalyticsScreen.INTEGRATIONS
) {
    /**
     * The integrations screen collects this flow and shows each message in its snackbar.
     */
    private val _eventFlow = MutableSharedFlow<SettingsEvent2>()
    val eventFlow = _eventFlow.asSharedFlow()

    /**
     * A snapshot-state list, so Compose readers recompose when entries change; the getter returns
     * this same mutable instance.
     */
    private val _integrationsListState = mutableStateListOf<Integration>()
    val integrationsListState: SnapshotStateList<Integration>
        get() = _integrationsListState

    private val _myIntegrationsListState = mutableStateListOf<Integration>()
    val myIntegrationsListState: SnapshotStateList<Integration>
        get() = _myIntegrationsListState

    /**
     * Starts on the first tab, index 0, and is mutable state so tab switches recompose the screen.
     */
    val tabIndex = mutableStateOf(0)

    init {
        // The defaults are added in the constructor before the launched coroutine runs the
        // fetchers.
        _integrationsListState.addAll(
            Integration.DEFAULT_LIST
        )
        // The linked flags of the list come from the server (integrations/isLinked, slack/isLinked).
        viewModelScope.launch {
            // Plain constructor calls run in this order inside one coroutine, and each receives
            // this view model.
            IntegrationsLinkedStatusFetcher(this@IntegrationsListViewModel)
            SlackLinkedStatusFetcher(this@IntegrationsListViewModel)
        }
    }

    internal suspend fun emitErrorMessage(errorObject: ResponseBody?) {
        var errorMsg = "Error, Please try again"
        try {
            if (errorObject != null) {
                // A missing body, unparseable JSON or any other exception keeps the fallback text.
                errorMsg = Gson().fromJson(errorObject.string(), ErrorResponse::class.java).message
            }
        } catch (e: Exception) {
        }
        // The flow has no buffer, so the message is lost if the screen is not collecting.
        _eventFlow.emit(
            SettingsEvent2.MessageEvent(
                message = errorMsg
            )
        )
    }
}
