package com.selderia.mobile.presentation.ui.screens.settings

import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class SaveChannelAndNotifyAction(channelsViewModel: ChannelsViewModel, coroutineScope: U9.F_2, scaffoldState: K.C2_2) : Function0<Unit> {
    private val channelsViewModel: ChannelsViewModel

    private val coroutineScope: U9.F_2

    private val scaffoldState: K.C2_2

    init {
        this.channelsViewModel = channelsViewModel
        this.coroutineScope = coroutineScope
        this.scaffoldState = scaffoldState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Saves the channel before the snackbar starts, so the message follows the update call.
        this.channelsViewModel.updateUserChannel()
        // Shows a confirmation on the scaffold's snackbar host.
        val showUpdatedSnackbar: suspend (U9.F_2) -> Unit = {
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                K.l3_2.b(scaffoldState.b, "Channel Updated", null, continuation, 6)
            }
        }
        // Launches the snackbar in the given scope, so invoke returns without waiting for it to
        // close.
        U9.e_2.b(this.coroutineScope, null, null, showUpdatedSnackbar as Function2<U9.F_2, Continuation<Unit>, Any?>, 3)
    }
}
