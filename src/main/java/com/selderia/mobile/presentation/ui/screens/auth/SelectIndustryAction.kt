/*
 * Opens the industry list by setting the shared exposedList to INDUSTRY, replacing any list
 * already open.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class SelectIndustryAction(
    private val exposedList: MutableState<InteractionFieldHelper?>,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        exposedList.value = InteractionFieldHelper.INDUSTRY
    }

}
