package com.selderia.mobile.presentation.ui.screens.tasks

import kotlin.jvm.internal.Lambda

/**
 * Calls r() on the navigation controller, the same call as NavigateBackAction2.
 */
class NavigateUpAction(private val navHostController: S2.w_2) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        navHostController.r()
    }
}
