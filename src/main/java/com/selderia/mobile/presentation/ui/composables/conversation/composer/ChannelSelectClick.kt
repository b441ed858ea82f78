/*
 * Same behaviour as ChannelSelectAction: invoking it calls onChannelSelected with the UserChannel
 * captured at construction.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.composer

import app.model.UserChannel

class ChannelSelectClick(
    private val onChannelSelected: (UserChannel) -> Unit,
    private val userChannel: UserChannel
) : Function0<Unit> {
    override fun invoke() {
        onChannelSelected(userChannel);
    }
}
