/*
 * Pops the held NavHostController's back stack, ignoring whether popBackStack found an entry.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import kotlin.jvm.internal.Lambda

class NavigateUpAction(private val navHostController: androidx.navigation.NavHostController) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        navHostController.popBackStack()
    }
}
