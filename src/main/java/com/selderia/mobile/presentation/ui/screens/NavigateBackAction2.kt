/*
 * No-argument action that navigates up one level in the given NavHostController's back stack.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavHostController

class NavigateBackAction2(private val navHostController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        navHostController.navigateUp()
    }

}
