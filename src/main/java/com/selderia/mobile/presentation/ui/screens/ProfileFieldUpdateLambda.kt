/*
 * Text-change callback that writes each new value straight into the profile view model's last-name
 * input state, with no validation or trimming.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.ProfileViewModel
import kotlin.jvm.internal.Lambda

internal class ProfileFieldUpdateLambda(
    private val profileViewModel: ProfileViewModel,
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(it: String) {
        profileViewModel.lastNameInputState.value = it
    }

}
