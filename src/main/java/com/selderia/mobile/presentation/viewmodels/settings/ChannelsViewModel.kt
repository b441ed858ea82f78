/*
 * Backs the channel settings screen by keeping editable copies of the selected channel's name,
 * forwarding number and record flag beside their initial values, so edits can be reset.
 * setCurrentChannel must run first, since the edit methods ignore input while no channel is
 * selected. Saving runs from saveChannel through submitChannelUpdate, which validates forwarding,
 * to updateUserChannel, which sends the update, reloads every channel, recomputes link status and
 * reselects the phone channel. saveChannel then waits for that job and archives or restores the
 * channel if the on/off switch changed, and submissionError carries any refusal or failure back to
 * the screen.
 */
package com.selderia.mobile.presentation.viewmodels.settings

import com.selderia.mobile.domain.usecases.analytics.AnalyticsTracker
import com.selderia.mobile.domain.usecases.analytics.PostEnterViewEventUseCase
import com.selderia.mobile.domain.usecases.analytics.PostLeaveViewEventUseCase
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope
import app.model.ChannelDto
import app.model.ChannelType
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.repositories.ChannelsRepository
import com.selderia.mobile.data.repositories.PhoneChannelRepository
import com.selderia.mobile.domain.usecases.IsPhoneBoughtUseCase
import com.selderia.mobile.presentation.viewmodels.base.BaseEventViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import app.analytics.AnalyticsScreen
import channels.LinkStatus
import channels.SocialChannel
import com.selderia.mobile.utils.isValidPhoneNumber

class ChannelsViewModel (
    internal val channelsRepository: ChannelsRepository,
    private val isPhoneBoughtUseCase: IsPhoneBoughtUseCase,
    private val phoneChannelRepository: PhoneChannelRepository,
    iPostEnterViewEventUseCase: PostEnterViewEventUseCase,
    iPostLeaveEventUseCase: PostLeaveViewEventUseCase,
    internal val trackAnalyticsEventUseCase: AnalyticsTracker,
) : BaseEventViewModel(iPostEnterViewEventUseCase, iPostLeaveEventUseCase, AnalyticsScreen.CHANNELS) {
    /**
     * The channel being edited; setCurrentChannel copies its fields into every edit state holder.
     */
    var currentChannel: ChannelDto? = null
        private set

    /**
     * Has no replay, so events emitted while nothing collects are lost.
     */
    internal val _eventFlow = MutableSharedFlow<ChannelEvent>()
    val eventFlow: Flow<ChannelEvent>
        get() = _eventFlow.asSharedFlow()

    private val _hasPhoneChannel = mutableStateOf(false)
    val hasPhoneChannel: MutableState<Boolean>
        get() = _hasPhoneChannel

    /**
     * Takes only the first value of the use case's flow; an empty flow leaves the flag false.
     */
    init {
        viewModelScope.launch {
            _hasPhoneChannel.value = isPhoneBoughtUseCase().firstOrNull() ?: false
        }
    }

    /**
     * One entry per SocialChannel value; updateUserChannel sets each entry's linkStatus after a
     * reload.
     */
    val allChannelsListState = SocialChannel.values().toMutableList().toMutableStateList()

    /**
     * Last loaded channel list; it is a plain list, so changes to it do not trigger recomposition.
     */
    var channelsState: MutableList<ChannelDto> = arrayListOf()

    /**
     * An empty list gives null. If the selected channel is a phone channel, its refreshed copy is
     * found by channelId; otherwise the first channel of type "phone" is picked.
     */
    fun findPhoneChannel(): ChannelDto? {
        // Return the phone channel from ChannelsState if present
       return if (channelsState.isNotEmpty()) {
            val channel = currentChannel
            return if (channel != null && channel.channelType == ChannelType.PHONE.value) {
                channelsState.firstOrNull { it.channelId == channel.channelId }
            } else {
                channelsState.firstOrNull { it.channelType == "phone" }
            }

        } else null
    }

    /**
     * Does nothing until a channel is selected; the name and forwarding edits use the same guard.
     */
    fun toggleRecord() {
        currentChannel?.let {
            record.value = !record.value
        }
    }

    fun updateChannelName(newName: String) {
        currentChannel?.let {
            channelName.value = newName
        }
    }

    /**
     * Sets both the edited and the initial values, so any unsaved edit is dropped; a null channel
     * gives an empty name, no forwarding number and record off.
     */
    fun setCurrentChannel(curChannel: ChannelDto?) {
        currentChannel = curChannel
        channelName.value = curChannel?.channelName ?:""
        initialChannelName.value = curChannel?.channelName ?:""
        record.value = curChannel?.record ?: false
        initialRecord.value = curChannel?.record ?: false
        forward.value = curChannel?.forward ?: ""
        initialForwarding.value = curChannel?.forward ?: ""
        // Forwarding is active only when the selected channel has a valid number.
        callForwardingActive.value = isValidPhoneNumber(forward.value, "US")
    }

    fun updateForwardNumber(newNumber: String) {
        currentChannel?.let {
            forward.value = newNumber
        }
    }

    fun updateCallForwarding(active: Boolean) {
        callForwardingActive.value = active
    }

    /**
     * currentChannel is always null while these run, so the name, forwarding and record holders
     * start empty or false until setCurrentChannel fills them.
     */
    val channelName: MutableState<String> = mutableStateOf(currentChannel?.channelName ?: "")
    val forward: MutableState<String> = mutableStateOf(currentChannel?.forward ?: "")
    val initialChannelName: MutableState<String> = mutableStateOf(currentChannel?.channelName ?: "")
    val initialRecord: MutableState<Boolean> = mutableStateOf(currentChannel?.record ?: false)
    val initialForwarding: MutableState<String> = mutableStateOf(currentChannel?.forward ?: "")
    val record: MutableState<Boolean> = mutableStateOf(currentChannel?.record ?: false)
    val callForwardingActive: MutableState<Boolean> = mutableStateOf(isValidPhoneNumber(forward.value, "US"))

    private val _isLoadingState = mutableStateOf(false)
    val isLoadingState: MutableState<Boolean>
        get() = _isLoadingState
    private val _gettingConnectLink = mutableStateOf(false)
    val gettingConnectLink: MutableState<Boolean>
        get() = _gettingConnectLink
    var submissionError: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Kept so saveChannel can wait for the update that updateUserChannel launches.
     */
    private var updateJob: Job? = null

    /**
     * Writes straight onto the selected ChannelDto; updateUserChannel sends only the id,
     * forwarding number, record flag and name.
     */
    fun updateGreeting(newGreeting: String) {
        currentChannel?.incomingCustomMessage = newGreeting
    }

    fun updateVoiceMail(newVoiceMail: String) {
        currentChannel?.customVoiceMail = newVoiceMail
    }

    fun updateUserChannel() {
        updateJob = viewModelScope.launch {
            RegistryHelper.logDebug("channel_id: ", currentChannel?.channelId, "updateUserChannel")
            // With no channel selected nothing is sent, and the job simply completes.
            currentChannel?.let { ch ->
                if (!callForwardingActive.value) {
                    forward.value = ""
                }
                val res = phoneChannelRepository.updateChannel(
                    ch.channelId,
                    forward.value,
                    record.value,
                    channelName.value,
                )
                // After a successful update the whole channel list is reloaded and the phone
                // channel is reselected, so the saved values become the new initial ones; a
                // failure of either the update or the reload sets submissionError.
                if (res is Result.Success) {
                    channelsRepository.getAllChannels().handle(
                        onSuccess = { channelsResource ->
                            channelsState.clear()
                            channelsState.addAll(channelsResource.data)
                            allChannelsListState.forEach { channel ->
                                run {
                                    // A SocialChannel entry becomes LINKED when any loaded channel
                                    // has the same type, and UNLINKED otherwise.
                                    val matchingChannel =
                                        channelsResource.data.find { it.channelType == channel.type }
                                    channel.linkStatus = when (matchingChannel) {
                                        null -> LinkStatus.UNLINKED
                                        else -> LinkStatus.LINKED
                                    }
                                }
                            }
                            _isLoadingState.value = false
                            setCurrentChannel(findPhoneChannel())
                            RegistryHelper.logDebug("Attempting to refresh the page ", currentChannel?.channelName, "updateUserChannel")
                        },
                        onFailure = {
                            channelsState = ArrayList()
                            _isLoadingState.value = false
                            submissionError.value = true
                        }
                    )
                } else {
                    _isLoadingState.value = false
                    submissionError.value = true
                }
            }
        }
    }

    /**
     * Refuses in two cases and sets submissionError without sending anything: forwarding is off
     * while a number is still entered, or forwarding is on with a number that fails the "US"
     * check. In every other case updateUserChannel is started.
     */
    fun submitChannelUpdate() {
        if (!callForwardingActive.value && forward.value.isNotEmpty()) {
            submissionError.value = true
            return
        }

        if (callForwardingActive.value && !isValidPhoneNumber(forward.value, "US")) {
            submissionError.value = true
            return
        } else {
            Log.d("ChannelViewModel", "Called UpdateUser Channel ${submissionError.value}")
            updateUserChannel()
        }
    }

    /** The "turn channel on/off" switch of the channel screen; off archives the channel on save. */
    val isChannelEnabled: MutableState<Boolean> = mutableStateOf(true)
    /**
     * Switch value at the last successful archive change; resetChanges and saveChannel compare
     * against it.
     */
    private val initialChannelEnabled: MutableState<Boolean> = mutableStateOf(true)

    /** Shown once a save was refused (forwarding number missing or invalid) or failed. */
    val showErrors: MutableState<Boolean>
        get() = submissionError

    fun onChannelEnabledChange(enabled: Boolean) {
        isChannelEnabled.value = enabled
    }

    fun onChannelNameChanged(newName: String) = updateChannelName(newName)

    fun setCallForwardingActive(isChecked: Boolean) = updateCallForwarding(isChecked)

    /** Restores the edited fields to the values the selected channel had. */
    fun resetChanges() {
        channelName.value = initialChannelName.value
        record.value = initialRecord.value
        forward.value = initialForwarding.value
        // Forwarding is worked out again from the restored number instead of being restored as a
        // flag.
        callForwardingActive.value = isValidPhoneNumber(initialForwarding.value, "US")
        isChannelEnabled.value = initialChannelEnabled.value
        submissionError.value = false
    }

    fun onCancelClicked() = resetChanges()

    /** Submits the edited channel (as submitChannelUpdate does) and its on/off state when changed. */
    suspend fun saveChannel() {
        // Cleared first so that an error from an earlier attempt does not stop this save.
        submissionError.value = false
        submitChannelUpdate()
        if (submissionError.value) return
        // Waits for the update launched above, so the archive call runs only after the channel
        // update and the reload have finished.
        updateJob?.join()
        val channelId = currentChannel?.channelId
        if (channelId != null && isChannelEnabled.value != initialChannelEnabled.value) {
            // The second argument is the archive flag, the inverse of the switch: turning the
            // switch off sends true. The initial value moves only on success, so after a failed
            // call the change stays pending.
            val result = channelsRepository.toggleChannelArchive(channelId, !isChannelEnabled.value)
            if (result is Result.Success) {
                initialChannelEnabled.value = isChannelEnabled.value
            }
        }
    }

    /** Saves, then reports the outcome in the screen's snackbar. */
    fun onSaveClicked(scope: kotlinx.coroutines.CoroutineScope, scaffoldState: androidx.compose.material.ScaffoldState) {
        scope.launch {
            saveChannel()
            // submissionError also reflects a failed update here, because saveChannel joined that
            // job before returning.
            if (!submissionError.value) {
                scaffoldState.snackbarHostState.showSnackbar("Saved")
            }
        }
    }
}
