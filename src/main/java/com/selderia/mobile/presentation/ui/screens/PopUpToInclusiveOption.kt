package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.PopUpToBuilder

/**
 * Lambda for popUpTo options that sets inclusive to true, so the target is popped too.
 */
object PopUpToInclusiveOption : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
