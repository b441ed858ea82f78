/*
 * Makes a popUpTo call remove its target destination as well.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveBlock : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
