package com.selderia.mobile.presentation.ui.screens.teamchat.rooms

import androidx.navigation.PopUpToBuilder

// Pops up to the target destination and removes it as well.
internal object RoomsPopUpToInclusiveTarget : Function1<PopUpToBuilder, kotlin.Unit> {
    /**
     * Same as the rooms pop-up action, kept as a separate instance for the auth target.
     */
    override fun invoke(p: PopUpToBuilder) {
        p.inclusive = true
    }
}
