package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavHostController
/** Button action that calls back into the navigation controller. */
class NavigateUpAction2(
    val navHostController: NavHostController,
) : kotlin.jvm.internal.Lambda<Unit>(0),
    Function0<Unit> {
    /**
     * Runs on each button press; it holds no state beyond the controller it was built with.
     */
    public override fun invoke() {
        navHostController.popBackStack()
    }
}
