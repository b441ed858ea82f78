/*
 * Forwards each string it receives to the view model's setFirstName, so it can serve as a
 * text-change callback.
 */
package com.selderia.mobile.presentation.ui.screens

internal class AddUsersInputHandler(
    private val vm: com.selderia.mobile.presentation.viewmodels.settings.AddUsersViewModel
) : Function1<String, kotlin.Unit> {

    override fun invoke(it: String) {
        vm.setFirstName(it)
    }
}
