/*
 * Starts an outgoing call by launching a coroutine that settles the caller number, refreshes the
 * Twilio token and opens CallActivity with the token, destination and caller number as extras. A
 * new request cancels the previous job, so only the latest can open the call screen. The caller
 * number and channel list live in lateinit fields written inside that job before they are read.
 * startCall passes no caller number, so its calls always take the number from the channels.
 */
package com.selderia.mobile.domain.usecases
import com.selderia.mobile.data.repositories.channelValue
import com.selderia.mobile.data.repositories.channelType

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.model.ChannelDto
import com.selderia.mobile.data.local.preferences.UserPreferences
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.repositories.AuthRepository
import com.selderia.mobile.data.repositories.ChannelsRepository
import com.selderia.mobile.twiliovoice.CallActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OutGoingCallUseCase(
    private val context: Context,
    private val channelsRepository: ChannelsRepository,
    private val userPreferences: UserPreferences,
    private val authRepository: AuthRepository
) {

    private lateinit var yobiPhoneNumber: String
    private lateinit var channels: List<ChannelDto>
    /**
     * Its empty body discards any uncaught exception in the launched job, so a thrown lookup or
     * token refresh simply ends that call attempt.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
    private var callingJob: Job? = null

    fun makeOutgoingCall(
        fromPhoneNumber: String? = null,
        toPhoneNumber: String,
        scope: CoroutineScope,
        name: String? = null
    ) {
        // Cancellation is cooperative: an earlier job stops at its next suspension point rather
        // than at once.
        callingJob?.cancel()
        callingJob = scope.launch(exceptionHandler) {
            if (fromPhoneNumber != null) {
                yobiPhoneNumber = fromPhoneNumber
            } else {
                // Channels are fetched on the IO dispatcher, and a failed fetch leaves an empty
                // list.
                withContext(Dispatchers.IO) {
                    val result = channelsRepository.getAllChannels()
                    channels = if (result is Result.Success) {
                        result.value
                    } else {
                        emptyList()
                    }
                }
                // With no channel of type "phone", the caller id becomes an empty string and the
                // call still goes ahead.
                yobiPhoneNumber =
                    channels.firstOrNull { it.channelType == "phone" }?.channelValue ?: ""
            }
            authRepository.refreshTwilioToken().handle({
                val intent = Intent(context, CallActivity::class.java).apply {
                    // NEW_TASK lets the activity start from a non-activity context.
                    // REORDER_TO_FRONT brings an existing CallActivity forward instead of stacking
                    // another.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    action = "ACTION_MAKE_OUTGOING_CALL"
                    val bundle = Bundle()
                    bundle.putString("token", it.value)
                    // A null name is left out entirely, so the receiver sees no name extra.
                    if (name != null)
                        bundle.putString("name", name)
                    bundle.putString("to", toPhoneNumber)
                    bundle.putString("callerId", yobiPhoneNumber)
                    bundle.putString("intent", "dial")
                    putExtras(bundle)
                }
                context.startActivity(intent)
            }, {
                // Errors are ignored
            })
        }
    }

    /**
     * makeOutgoingCall from the user's own number to phoneNumber, under the name the conversation
     * screen calls; contactId is not needed to place the call.
     */
    fun startCall(phoneNumber: String, coroutineScope: CoroutineScope, contactId: String? = null) =
        makeOutgoingCall(toPhoneNumber = phoneNumber, scope = coroutineScope)
}
