/*
 * Marks a popUpTo call as inclusive, so the named destination is popped too.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveAction2: (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.apply {
            inclusive = true
        }
    }
}
