/*
 * Callback taking an Int that it ignores; each call pops one entry off the controller's back
 * stack.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

class NavigateBackAction(
    private val navHostController: NavHostController,
) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(it: Int) {
        navHostController.popBackStack()
    }

}
