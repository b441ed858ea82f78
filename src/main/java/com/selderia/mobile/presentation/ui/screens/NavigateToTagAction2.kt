/*
 * Click action for a searched tag that opens the detail screen of the contact the tag belongs to.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import app.search.model.SearchedTagDto

class NavigateToTagAction2(private val navHostController: NavHostController, private val tag: SearchedTagDto) : Function0<Unit> {
    override fun invoke() {
        // The route is the contact detail route, a slash, then the contact id; for contact id 42
        // the path ends in "/42".
        navHostController.navigate(NavigationRoutes.ContactDetailRoute.route + "/" + tag.getContactId())
    }

}
