/*
 * Holds Compose state for a HubSpot settings screen: the attribute toggles, a loading flag and
 * which dialog is shown. On creation it seeds one "off" item per HubspotAttribute, then fetches
 * the saved attributes in a coroutine and overlays their values onto those items. A failed fetch
 * that does not require a subscription becomes a ShowMessage event on eventFlow, with the text
 * parsed from the error body. The companion object exposes the loading state, the repository and
 * the failure handling to code that holds only a model reference.
 */
package com.selderia.mobile.presentation.viewmodels.integration

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.interaction.ErrorResponse
import com.google.gson.Gson
import app.integration.model.AttributeItem
import integration.HubspotAttribute
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.repositories.IntegrationsRepository
import com.selderia.mobile.presentation.ui.screens.integrations.hubspot.HubSpotState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

class HubspotSettingsViewModel(
    internal val integrationsRepository: IntegrationsRepository
) : ViewModel() {

    /**
     * With the default settings there is no replay and no buffer, so an event emitted while nobody
     * collects is dropped.
     */
    private val _eventFlow = MutableSharedFlow<IntegrationEvent>()
    val eventFlow: SharedFlow<IntegrationEvent> = _eventFlow.asSharedFlow()

    private val _hubspotAttributesState = mutableStateOf<List<AttributeItem>>(emptyList())
    /**
     * The getter hands out the MutableState itself, so screens can also write the list directly.
     */
    val hubspotAttributesState: MutableState<List<AttributeItem>>
        get() = _hubspotAttributesState

    private val _loadingState = mutableStateOf(false)
    val loadingState: MutableState<Boolean>
        get() = _loadingState

    private val _dialogState = mutableStateOf<HubSpotState>(HubSpotState.DisconnectedState)
    val dialogState: MutableState<HubSpotState>
        get() = _dialogState

    init {
        val initialItemsState = mutableListOf<AttributeItem>()
        // The seeded list fixes the order of the items, and the later fetch and every update keep
        // that order.
        HubspotAttribute.values().forEach {
            initialItemsState.add(
                AttributeItem(
                    attributeName = it.value,
                    attributeValue = "off"
                )
            )
        }

        _hubspotAttributesState.value = initialItemsState

        viewModelScope.launch {
            integrationsRepository.getHubspotAttributes().handle({ success ->
                val currentItems = _hubspotAttributesState.value
                // A new list is built and assigned rather than edited in place, so the state
                // reports a change and observers recompose.
                _hubspotAttributesState.value = mutableListOf<AttributeItem>().apply {
                    currentItems.forEach { attributeItem ->
                        add(
                            AttributeItem(
                                attributeName = attributeItem.attributeName,
                                attributeValue = success.value.firstOrNull {
                                    // Items are matched by setting id against attribute name, and
                                    // the first label becomes the value; for example, a setting
                                    // with a matching id and labels ["on"] turns that item to
                                    // "on", and items with no matching setting fall back to "off".
                                    it.id == attributeItem.attributeName
                                }?.labels?.first()
                                    ?: "off"
                            )
                        )
                    }
                }
            }, {
                handleRequestResult(it)
            })
        }
    }

    internal fun handleRequestResult(result: Result.Failure) {
        // Failures flagged as needing a subscription produce no message at all.
        if (!result.isSubscriptionRequired) {
            viewModelScope.launch {
                emitErrorFromBody(result.errorBody)
            }
        }
    }

    // Falls back to a generic message when the error body is missing or can't be parsed.
    private suspend fun emitErrorFromBody(body: ResponseBody?) {
        var message = "Error, Please try again"
        try {
            // OkHttp response bodies can be read only once, so the body is consumed here.
            body?.string()?.let {
                val errorResponse = Gson().fromJson(it, ErrorResponse::class.java)
                message = errorResponse.message
            }
        } catch (_: Exception) {
        }
        _eventFlow.emit(IntegrationEvent.ShowMessage(message))
    }

    /**
     * Expects attributeName to already be in the list; the old item is removed and the new one
     * inserted at the same index, so its position is kept.
     */
    fun updateAttribute(attributeName: String, value: String) {
        val targetList = _hubspotAttributesState.value.toMutableList()
        val index = targetList.indexOfFirst { it.attributeName == attributeName }
        targetList.removeAt(index)
        targetList.add(
            index = index,
            AttributeItem(
                attributeName = attributeName,
                attributeValue = value
            )
        )
        _hubspotAttributesState.value = targetList
    }

    fun dismissDialog() {
        // Resets to the same state the dialog starts in.
        _dialogState.value = HubSpotState.DisconnectedState
    }

    fun setDialogState(hubspotSettingsScreenDialogs: HubSpotState) {
        _dialogState.value = hubspotSettingsScreenDialogs
    }

    /** Accessors the import/export helpers use. */
    internal companion object {
        fun loadingState(model: HubspotSettingsViewModel): MutableState<Boolean> = model.loadingState

        fun repository(model: HubspotSettingsViewModel): IntegrationsRepository = model.integrationsRepository

        fun handleRequestResult(model: HubspotSettingsViewModel, failure: Result.Failure) =
            model.handleRequestResult(failure)
    }
}
