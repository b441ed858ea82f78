/*
 * Navigation callback that opens the Facebook channel linking route and passes the Boolean as the
 * isInstagram query argument, so true yields route?isInstagram=true.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

class NavigateToInstagramHandler(private val navHostController: NavHostController) : Function1<Boolean, Unit> {
    override fun invoke(isInstagram: Boolean) {
        navHostController.navigate(route = NavigationRoutes.LinkFacebookChannelRoute.route + "?isInstagram=$isInstagram")
    }

}
