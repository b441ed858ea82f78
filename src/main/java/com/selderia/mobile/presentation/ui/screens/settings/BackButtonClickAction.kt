/*
 * Click callback holding a navigation controller; each call pops the top back-stack entry, and
 * popBackStack's Boolean result is dropped.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.navigation.NavHostController
internal class BackButtonClickAction(navHostController: NavHostController) : Function0<Unit> {
    private val navHostController: NavHostController

    init {
        this.navHostController = navHostController
    }

    override fun invoke() {
        this.navHostController.popBackStack()
    }
}
