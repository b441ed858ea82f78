/*
 * Wraps the nav controller's back-stack pop as a reusable no-argument callback.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavHostController

class PopBackStackAction(private val navHostController: NavHostController) : () -> Unit {

    override fun invoke() {
        navHostController.popBackStack()
    }
}
