/*
 * Zero-argument callback that, when invoked, has the NavHostController navigate up one level in
 * its hierarchy.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavHostController

internal class NavigateUpAction(private val navHostController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        navHostController.navigateUp()
    }

}
