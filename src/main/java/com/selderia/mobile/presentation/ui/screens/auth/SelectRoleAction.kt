/*
 * Opens the role list by setting the shared exposedList to ROLE, replacing whichever list was
 * open.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class SelectRoleAction(
    private val exposedList: MutableState<InteractionFieldHelper?>,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        exposedList.value = InteractionFieldHelper.ROLE
    }

}
