/*
 * Calls navigateBack on the held controller each time it is invoked.
 */
package com.selderia.mobile.presentation.ui.screens.conversation

import androidx.navigation.NavHostController as NavigateKt

internal class NavBackAction(
    private val navHostController: NavigateKt,
) : () -> Unit {
    override fun invoke() {
        navHostController.navigateBack()
    }
}
