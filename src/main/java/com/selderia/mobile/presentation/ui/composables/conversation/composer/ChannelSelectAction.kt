/*
 * A no-argument function that, on each invoke, passes its stored UserChannel to the selection
 * callback.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.composer

import app.model.UserChannel

class ChannelSelectAction(
    private val onChannelSelected: (UserChannel) -> Unit,
    private val userChannel: UserChannel
) : Function0<Unit> {
    override fun invoke() {
        onChannelSelected(userChannel);
    }
}
