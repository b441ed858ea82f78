/*
 * Pop-up-to options block that sets inclusive, so the target route is popped as well.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import androidx.navigation.PopUpToBuilder
import kotlin.jvm.internal.Lambda

object PopUpToInclusive : Lambda<Unit>(1), (PopUpToBuilder) -> Unit {
    override fun invoke(popUp: PopUpToBuilder) {
        popUp.inclusive = true
    }

}
