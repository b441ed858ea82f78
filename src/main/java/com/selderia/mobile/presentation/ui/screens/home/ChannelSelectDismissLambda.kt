/*
 * Click handler for a channel dropdown entry: reports the chosen channel, then closes the dropdown
 * by clearing the shared visibility flag.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.runtime.MutableState
import app.model.ChannelDto

class ChannelSelectDismissLambda(
    private val selectChannel: Function1<ChannelDto, Unit>,
    private val channel: ChannelDto,
    private val showDropDown: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        selectChannel(channel)
        showDropDown.value = false
    }
}
