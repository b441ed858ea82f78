/*
 * Callable that, for a non-null user, launches updateUser with that user's id in the view model's
 * coroutine scope, so the work is cancelled when the view model is cleared; a null user makes it
 * do nothing.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.lifecycle.viewModelScope
import com.selderia.mobile.presentation.viewmodels.settings.AddUsersViewModel
import com.selderia.mobile.presentation.viewmodels.settings.updateUser
import kotlinx.coroutines.launch
import app.model2.UserInfo

class AddUserRowContent(
    private val addUsersViewModel: AddUsersViewModel,
    private val user: UserInfo?,
) : () -> Unit {
    override fun invoke() {
        user?.let { user ->
            addUsersViewModel.viewModelScope.launch {
                addUsersViewModel.updateUser(user.id)
            }
        }
    }
}
