/*
 * Click callback that pops the current destination off the given navigation back stack.
 */
package com.selderia.mobile.presentation.ui.screens.settings.users

import androidx.navigation.NavHostController

internal class NavigateBackAction(private val navHostController: NavHostController) : () -> Unit {
    override fun invoke() {
        navHostController.popBackStack()
    }
}
