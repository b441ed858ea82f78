package com.selderia.mobile.presentation.ui.screens.teamchat.rooms

import androidx.navigation.PopUpToBuilder as H_2

// Pops up to the target destination and removes it as well.
internal object RoomsPopUpToInclusiveTarget : Function1<H_2, kotlin.Unit> {
    /**
     * Same as the rooms pop-up action, kept as a separate instance for the auth target.
     */
    override fun invoke(p: H_2) {
        p.inclusive = true
    }
}
