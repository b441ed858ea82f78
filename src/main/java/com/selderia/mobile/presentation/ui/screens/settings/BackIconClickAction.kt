/*
 * Click callback that pops the controller's current back-stack entry; popBackStack returns false
 * when nothing can be popped, and that result is ignored.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.navigation.NavHostController
internal class BackIconClickAction(navHostController: NavHostController) : Function0<Unit> {
    private val navHostController: NavHostController

    init {
        this.navHostController = navHostController
    }

    override fun invoke() {
        this.navHostController.popBackStack()
    }
}
