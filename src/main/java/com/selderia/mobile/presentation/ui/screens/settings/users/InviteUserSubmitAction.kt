/*
 * Wraps the model's sendInvitation call as the click callback for the top bar's send button.
 */
package com.selderia.mobile.presentation.ui.screens.settings.users

import com.selderia.mobile.presentation.viewmodels.settings.users.InviteUserViewModel

class InviteUserSubmitAction(private val model: InviteUserViewModel) : () -> Unit {
    override fun invoke() {
        model.sendInvitation()
    }
}
