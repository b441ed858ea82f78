/*
 * Pops the navigation back stack once per call and discards the returned Boolean.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.navigation.NavHostController

internal class PopBackStackAction3(private val navHostController: NavHostController) : () -> Unit {
	override fun invoke() {
		navHostController.popBackStack()
	}
}
