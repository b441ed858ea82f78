/*
 * Stateless popUpTo configuration that sets inclusive, so the target destination is popped from
 * the back stack as well.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.PopUpToBuilder
import kotlin.jvm.internal.Lambda

internal object PopUpToInclusiveAction6 : Lambda<Unit>(1), Function1<PopUpToBuilder, Unit> {

    override fun invoke(`$this$popUpTo`: PopUpToBuilder) {
        `$this$popUpTo`.inclusive = true
    }
}
