/*
 * Holds Compose state for Slack settings: the notification toggles, the channel list and the
 * selected channel. On creation it seeds an "off" toggle for every IntegrationParameterKey except
 * the two channel keys. It then starts two requests at once, one loading the channels and
 * selecting the one named slackChannelName, the other overlaying saved values onto the toggles.
 * Channel and toggle changes are applied to the UI at once and reverted when the server answers
 * false or fails. In those failure paths a ShowMessage event is emitted on eventFlow. A channel
 * name set after the list arrives takes effect only when setSelectedChannelByName runs again.
 */
package com.selderia.mobile.presentation.viewmodels.integration

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.interaction.ErrorResponse
import com.google.gson.Gson
import app.integration.model.AttributeItem
import com.selderia.mobile.data.models.integrations.IntegrationParameterKey
import app.integration.model.SlackChannelDto
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.repositories.IntegrationsRepository
import com.selderia.mobile.presentation.viewmodels.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

class SlackSettingsViewModel(
    private val integrationsRepository: IntegrationsRepository
) : ViewModel() {

    private val _eventFlow = MutableSharedFlow<IntegrationEvent>()
    val eventFlow: SharedFlow<IntegrationEvent> = _eventFlow.asSharedFlow()

    /**
     * Compared by exact equality with channel names to pick the selected channel.
     */
    internal var slackChannelName: String? = null
    private val _slackParametersState =
        mutableStateListOf<AttributeItem>()
    val slackParametersState: SnapshotStateList<AttributeItem>
        get() = _slackParametersState

    private val _slackChannelsState =
        mutableStateOf<UiState<List<SlackChannelDto>>>(UiState.Loading)
    val slackChannelsState: MutableState<UiState<List<SlackChannelDto>>>
        get() = _slackChannelsState

    private val _selectedSlackChannel =
        mutableStateOf<SlackChannelDto?>(null)
    val selectedSlackChannel: MutableState<SlackChannelDto?>
        get() = _selectedSlackChannel

    private val _loadingState = mutableStateOf(false)

    init {
        // The channel id and name keys are excluded because they are not toggles.
        val initialItemsState = IntegrationParameterKey.values().filter {
            it != IntegrationParameterKey.SLACK_CHANNEL_ID
                    && it != IntegrationParameterKey.SLACK_CHANNEL_NAME
        }.map {
            AttributeItem(
                attributeName = it.key,
                attributeValue = "off"
            )
        }
        _slackParametersState.addAll(initialItemsState)

        viewModelScope.launch {
            // Selection by name can only happen here, once the list is available.
            integrationsRepository.getSlackChannels().handle({ success ->
                _slackChannelsState.value = UiState.Success(success.value.map { SlackChannelDto(it.id, it.name) })
                setSelectedChannelByName()
            }, {
                // The failure details are discarded; the UI sees only a Failure with a fixed
                // message.
                _slackChannelsState.value = UiState.Failure(Exception("Unknown error"))
            })
        }
        // Runs on the IO dispatcher, so the snapshot-list edits in the success branch happen on an
        // IO thread, not the main one.
        viewModelScope.launch(Dispatchers.IO) {
            // The loop walks a copy of the list so that replacing entries in the live list does
            // not disturb the iteration; items with no setting of the same id are skipped and keep
            // their current value.
            integrationsRepository.getSlackParameters().handle({ success ->
                _slackParametersState.toList().forEach { slackItem ->
                    val attributeItem =
                        success.value.firstOrNull { setting -> setting.id == slackItem.attributeName }
                            ?: return@forEach
                    val index = _slackParametersState.indexOfFirst {
                        it.attributeName == slackItem.attributeName
                    }
                    // The index is looked up again in the live list, and the item is replaced only
                    // if it is still there.
                    if (index != -1) {
                        _slackParametersState.removeAt(index)
                        _slackParametersState.add(index, AttributeItem(slackItem.attributeName, attributeItem.labels.first()))
                    }
                }
            }, {
                // A failed parameter fetch is only logged; the toggles stay as seeded.
                Log.d("mylog", "getSlackParameters: $it")
            })
        }
    }

    /**
     * Does nothing while the channels are loading or have failed; otherwise a name with no match,
     * or a null name, clears the selection to null.
     */
    internal fun setSelectedChannelByName() {
        val slackChannels = _slackChannelsState.value
        if (slackChannels is UiState.Success) {
            Log.d("mylog", "setSelectedChannelByName: $slackChannels $slackChannelName ")
            _selectedSlackChannel.value = slackChannels.value.find {
                it.name == slackChannelName
            }
        }
    }

    // Falls back to a generic message when the error body is missing or can't be parsed.
    internal suspend fun emitErrorFromBody(body: ResponseBody?) {
        var message = "Error, Please try again"
        try {
            // The body is consumed by this read and cannot be read again.
            body?.string()?.let {
                val errorResponse = Gson().fromJson(it, ErrorResponse::class.java)
                message = errorResponse.message
            }
        } catch (_: Exception) {
        }
        _eventFlow.emit(IntegrationEvent.ShowMessage(message))
    }

    fun getSlackChannelName(): String? = slackChannelName

    /**
     * The new channel is shown at once and prevChannel is kept for rollback; clearing the channel
     * sends empty strings for both the name and the id.
     */
    fun setSelectedChannel(channel: SlackChannelDto?) {
        val prevChannel = _selectedSlackChannel.value
        _selectedSlackChannel.value = channel
        viewModelScope.launch {
            integrationsRepository.setSlackChannel(
                channelName = channel?.name ?: "",
                channelId = channel?.id ?: ""
            ).handle({ result ->
                if (result.value) {
                    _selectedSlackChannel.value = channel
                } else {
                    // The server answered false, so the selection goes back to what it was before
                    // this call.
                    _selectedSlackChannel.value = prevChannel
                }
            }, { failure ->
                _selectedSlackChannel.value = prevChannel
                viewModelScope.launch {
                    emitErrorFromBody(failure.errorBody)
                }
            })
        }
    }

    fun setSlackChannelName(slackChannelName: String?) {
        this.slackChannelName = slackChannelName
    }

    /**
     * Expects attributeName to be in the list; the toggle is replaced at its own index so its
     * order is kept, and the server call follows.
     */
    fun setSlackParameter(attributeName: String, isChecked: Boolean) {
        val index = _slackParametersState.indexOfFirst {
            it.attributeName == attributeName
        }
        _slackParametersState.removeAt(index)
        _slackParametersState.add(
            index = index,
            AttributeItem(
                attributeName = attributeName,
                attributeValue = if (isChecked) "on" else "off"
            )
        )
        viewModelScope.launch {
            integrationsRepository.setSlackParameter(
                attributeName = attributeName,
                attributeValue = if (isChecked) "on" else "off"
            ).handle({ success ->
                // The server rejected the change, so the toggle is reverted.
                if (success.value.not()) {
                    // The index is searched again because the list may have changed while the
                    // request was in flight.
                    val index = _slackParametersState.indexOfFirst {
                        it.attributeName == attributeName
                    }
                    _slackParametersState.removeAt(index)
                    _slackParametersState.add(
                        index = index,
                        AttributeItem(
                attributeName = attributeName,
                attributeValue = if (isChecked) "off" else "on"
                        )
                    )
                }
            }, { failure ->
                val index = _slackParametersState.indexOfFirst {
                    it.attributeName == attributeName
                }
                // A failed request reverts the toggle the same way as a rejection and also emits
                // the parsed error message.
                _slackParametersState.removeAt(index)
                _slackParametersState.add(
                    index = index,
                    AttributeItem(
                attributeName = attributeName,
                attributeValue = if (isChecked) "off" else "on"
                    )
                )
                viewModelScope.launch {
                    emitErrorFromBody(failure.errorBody)
                }
            })
        }
    }
}
