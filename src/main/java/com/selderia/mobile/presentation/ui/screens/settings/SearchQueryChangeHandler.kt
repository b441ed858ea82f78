/*
 * Text-change callback that forwards every new input string unchanged to the add-users view
 * model's setPhone.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import com.selderia.mobile.presentation.viewmodels.settings.AddUsersViewModel

internal class SearchQueryChangeHandler(
    private val addUsersViewModel: AddUsersViewModel
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        addUsersViewModel.setPhone(p1)
    }
}
