package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.PopUpToBuilder

/**
 * Options lambda for popUpTo that also pops the target destination itself.
 */
object PopUpToInclusiveFlag : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
