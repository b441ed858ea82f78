/*
 * Navigation callback for a floating action menu entry: navigates to the route string the chosen
 * FabItem carries.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.composables.FabItem

class ItemClickNavigator(
    private val navHostController: NavHostController
) : Function1<FabItem, Unit> {
    override fun invoke(item: FabItem) {
        navHostController.navigate(item.route)
    }
}
