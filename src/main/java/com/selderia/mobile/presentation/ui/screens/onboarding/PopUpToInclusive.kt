/*
 * Sets popUpTo to inclusive, so the target route itself is also removed from the back stack.
 */
package com.selderia.mobile.presentation.ui.screens.onboarding

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
