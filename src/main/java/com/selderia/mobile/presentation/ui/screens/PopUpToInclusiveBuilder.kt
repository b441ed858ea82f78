/*
 * Pop-up-to options block that sets inclusive, so the target destination itself is popped too.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusiveBuilder : Function1<PopUpToBuilder, Unit> {
    // Function1
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
