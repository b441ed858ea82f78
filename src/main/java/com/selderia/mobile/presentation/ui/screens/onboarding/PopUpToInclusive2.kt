/*
 * Pop-up-to options block that makes the pop also remove the named destination itself.
 */
package com.selderia.mobile.presentation.ui.screens.onboarding

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusive2 : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
