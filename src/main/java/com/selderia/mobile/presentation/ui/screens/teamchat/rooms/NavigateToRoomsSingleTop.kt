package com.selderia.mobile.presentation.ui.screens.teamchat.rooms

import androidx.navigation.NavOptionsBuilder
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

// Navigation options that pop the auth graph inclusively and launch as single top.
internal object NavigateToRoomsSingleTop : Function1<NavOptionsBuilder, kotlin.Unit> {
    override fun invoke(p: NavOptionsBuilder) {
        // Popping the auth graph inclusively leaves no auth screen to return to.
        p.popUpTo(
            NavigationRoutes.AuthGraphRoute.route,
            RoomsPopUpToInclusiveTarget,
        )
        // This flag stops a second copy of the destination from stacking on top of itself.
        p.launchSingleTop = true
    }
}
