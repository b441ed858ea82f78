/*
 * Dismiss callback that sets the shared exposedList to null, meaning no picker list is shown.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class DismissDropdownAction(
    private val exposedList: MutableState<InteractionFieldHelper?>,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        exposedList.value = null
    }

}
