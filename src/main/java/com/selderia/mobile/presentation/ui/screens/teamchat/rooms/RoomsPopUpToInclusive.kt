package com.selderia.mobile.presentation.ui.screens.teamchat.rooms

import androidx.navigation.PopUpToBuilder

// Pops up to the target destination and removes it as well.
internal object RoomsPopUpToInclusive : Function1<PopUpToBuilder, kotlin.Unit> {
    /**
     * Receives the pop-up-to builder passed by the navigation options.
     */
    override fun invoke(p: PopUpToBuilder) {
        // Setting this flag removes the target destination itself, not just what lies above it.
        p.inclusive = true
    }
}
