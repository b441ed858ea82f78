package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.PopUpToBuilder
import kotlin.jvm.internal.Lambda

/**
 * Sets popUpTo inclusive, so navigation also removes the destination it pops up to.
 */
object PopUpToRootInclusive : Lambda<Unit>(1), Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
