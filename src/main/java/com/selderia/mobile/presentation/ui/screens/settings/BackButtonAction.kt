/*
 * Wraps a NavHostController in a no-argument callback that pops its back stack when invoked.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.navigation.NavHostController
class BackButtonAction(
    private val navHostController: NavHostController,
) : () -> Unit {
    override operator fun invoke() {
        navHostController.popBackStack()
    }
}
