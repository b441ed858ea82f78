/*
 * Marks a popUpTo target as inclusive, so the target itself is popped too.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveAction5 : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
