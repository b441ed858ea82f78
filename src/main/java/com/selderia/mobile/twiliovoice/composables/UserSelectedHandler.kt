/*
 * A row-click callback that remembers the chosen user, then sets the flag that shows the call
 * dialog.
 */
package com.selderia.mobile.twiliovoice.composables

import androidx.compose.runtime.MutableState
import app.model2.User

class UserSelectedHandler(private val selectedUser: MutableState<User?>, private val showCallDialog: MutableState<Boolean>) :
    (User) -> Unit {
    override fun invoke(user: User) {
        selectedUser.value = user
        showCallDialog.value = true
    }
}
