/*
 * Marks a popUpTo as inclusive, so the target destination is popped too.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveLambda : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
