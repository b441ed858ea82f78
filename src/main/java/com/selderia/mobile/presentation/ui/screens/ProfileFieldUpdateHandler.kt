package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.ProfileViewModel

/**
 * A function to handle updates to a profile field.
 */
internal class ProfileFieldUpdateHandler(
    private val profileViewModel: ProfileViewModel,
) : (String) -> Unit {
    /**
     * Only the first-name input is written, whatever field the caller meant.
     */
    override fun invoke(value: String) {
        profileViewModel.firstNameInputState.value = value
    }
}
