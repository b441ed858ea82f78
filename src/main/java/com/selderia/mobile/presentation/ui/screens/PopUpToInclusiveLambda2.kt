/*
 * Pop-up-to block that marks the target destination inclusive, so the target is popped as well.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.PopUpToBuilder
import kotlin.jvm.internal.Lambda

object PopUpToInclusiveLambda2 : Lambda<Unit>(1), Function1<PopUpToBuilder, Unit> {
    override fun invoke(p1: PopUpToBuilder) {
        val builder: PopUpToBuilder = p1
        builder.inclusive = true
    }
}
