/*
 * A reusable click handler that pops the given NavHostController's back stack each time it is
 * invoked.
 */
package com.selderia.mobile.presentation.ui.screens.integrations

import androidx.navigation.NavHostController
class NavigateBackAction(private val navHostController: NavHostController) : () -> Unit {
    override fun invoke() {
        navHostController.popBackStack()
    }
}
