package com.selderia.mobile.presentation.ui.screens.teamchat.rooms

import androidx.navigation.NavOptionsBuilder as A_2
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

// Navigation options that pop the rooms route inclusively.
internal object NavigateToRoomsWithPopUp : Function1<A_2, kotlin.Unit> {
    override fun invoke(p: A_2) {
        // Passes the pop-up options and the rooms route, so the existing rooms entry is cleared
        // before navigating.
        p.popUpTo(
            NavigationRoutes.RoomsRoute.route,
            RoomsPopUpToInclusive,
        )
    }
}
