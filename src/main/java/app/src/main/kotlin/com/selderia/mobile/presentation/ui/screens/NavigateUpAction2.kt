package com.selderia.mobile.presentation.ui.screens

/** Button action that calls back into the navigation controller. */
class NavigateUpAction2(
    val navHostController: S2.w_2,
) : kotlin.jvm.internal.Lambda<Unit>(0),
    Function0<Unit> {
    /**
     * Runs on each button press; it holds no state beyond the controller it was built with.
     */
    public override fun invoke() {
        navHostController.r()
    }
}
