/*
 * Marks a popUpTo as inclusive, so the named destination itself is removed along with everything
 * above it.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import androidx.navigation.PopUpToBuilder
import kotlin.jvm.internal.Lambda

internal object PopUpToInclusiveAction : Lambda<Unit>(1), Function1<PopUpToBuilder, Unit> {
    override fun invoke(p1: PopUpToBuilder) {
        p1.inclusive = true
    }
}
