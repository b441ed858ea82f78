/*
 * Used as the NavOptionsBuilder lambda for navigation: it clears the back stack down to the rooms
 * route, and RoomsPopUpToInclusive removes that rooms entry as well.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat.rooms

import androidx.navigation.NavOptionsBuilder
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

// Navigation options that pop the rooms route inclusively.
internal object NavigateToRoomsWithPopUp : Function1<NavOptionsBuilder, kotlin.Unit> {
    override fun invoke(p: NavOptionsBuilder) {
        p.popUpTo(
            NavigationRoutes.RoomsRoute.route,
            RoomsPopUpToInclusive,
        )
    }
}
