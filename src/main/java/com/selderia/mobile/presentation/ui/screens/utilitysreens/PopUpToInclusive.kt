/*
 * Options block that makes popUpTo also remove the target destination itself.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
