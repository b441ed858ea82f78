/*
 * One-argument callback that hands every new text value, unchanged, to the view model's
 * setPassword and returns Unit.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import com.selderia.mobile.presentation.viewmodels.settings.AddUsersViewModel

class AddUsersFieldAChanged(private val addUsersViewModel: AddUsersViewModel) : Function1<String, Unit> {
    override fun invoke(text: String) {
        addUsersViewModel.setPassword(text)
    }
}
