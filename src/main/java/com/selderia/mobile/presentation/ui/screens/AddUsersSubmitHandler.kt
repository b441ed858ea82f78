/*
 * Passes each string it receives to the view model's setFamilyName, so it can serve as a
 * one-argument text callback.
 */
package com.selderia.mobile.presentation.ui.screens

internal class AddUsersSubmitHandler(
    private val vm: com.selderia.mobile.presentation.viewmodels.settings.AddUsersViewModel
) : Function1<String, kotlin.Unit> {

    override fun invoke(it: String) {
        vm.setFamilyName(it)
    }
}
