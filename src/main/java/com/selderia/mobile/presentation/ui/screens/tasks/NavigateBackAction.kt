/*
 * A callback that pops one entry off the NavHostController back stack; the Boolean that
 * popBackStack returns is ignored.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

class NavigateBackAction(
    private val navHostController: androidx.navigation.NavHostController
) : () -> Unit {
    override fun invoke() {
        navHostController.popBackStack()
    }
}
