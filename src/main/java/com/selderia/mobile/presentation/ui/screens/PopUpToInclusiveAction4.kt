/*
 * popUpTo configuration that marks the target destination itself to be popped as well.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveAction4 : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
