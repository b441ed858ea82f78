/*
 * Turns a tapped FAB item into navigation, using the item's id directly as the destination route.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.composables.FabItem

class ContactSelectNavigationLambda(private val navHostController: NavHostController) :
    Function1<FabItem, Unit> {
    override fun invoke(item: FabItem) = navHostController.navigate(item.id)
}
