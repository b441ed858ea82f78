/*
 * Callback that pops the top destination off the navigation back stack; popBackStack's Boolean
 * result is ignored.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavHostController

internal class NavigateBackAction(
    private val navHostController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navHostController.popBackStack()
    }
}
