/*
 * popUpTo options block that marks the pop as inclusive, so the target destination is removed as
 * well.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.PopUpToBuilder
import kotlin.jvm.internal.Lambda

internal object PopUpToInclusive : Lambda<Unit>(1),
    (PopUpToBuilder) -> Unit {
    override operator fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
