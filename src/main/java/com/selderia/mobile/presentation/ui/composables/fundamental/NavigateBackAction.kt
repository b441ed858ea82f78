/*
 * Wraps a NavController as a no-argument function that pops the back stack each time it is
 * invoked, so it can serve as a click handler.
 */
package com.selderia.mobile.presentation.ui.composables.fundamental

import androidx.navigation.NavController

class NavigateBackAction(
    private val navController: NavController,
) : Function0<Unit> {

    override fun invoke() {
        navController.popBackStack()
    }
}
