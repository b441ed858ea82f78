/*
 * popUpTo configuration block that sets inclusive, so the target destination is removed as well.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusiveAction3 : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
