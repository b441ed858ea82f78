/*
 * A no-argument callback that pops the held NavHostController's back stack once per call.
 */
package com.selderia.mobile.presentation.ui.screens.settings.users

import androidx.navigation.NavHostController

class PopBackStackHandler(private val navHostController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        navHostController.popBackStack()
    }
}
