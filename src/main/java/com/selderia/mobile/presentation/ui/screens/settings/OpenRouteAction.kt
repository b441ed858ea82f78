/*
 * Navigates the held controller to the channels route on each call, so it can serve directly as a
 * click callback.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

internal class OpenRouteAction(private val navHostController: NavHostController) : () -> Unit {
	override fun invoke() = navHostController.navigate(NavigationRoutes.ChannelsRoute.route())
}
