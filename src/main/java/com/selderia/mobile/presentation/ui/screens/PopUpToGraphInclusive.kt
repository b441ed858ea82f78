package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.PopUpToBuilder
import kotlin.jvm.internal.Lambda

/**
 * Navigation option block that makes popUpTo inclusive, so the target destination is popped too.
 */
object PopUpToGraphInclusive : Lambda<Unit>(1), Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
