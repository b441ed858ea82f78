/*
 * Click callback that sets a shared dialog flag to true, and does nothing when country changes are
 * disabled.
 */
package com.selderia.mobile.presentation.ui.composables.inputs

import androidx.compose.runtime.MutableState

internal class OpenCountryDialog(
    private val openDialog: MutableState<Boolean>,
    private val canChangeCountry: Boolean
) : Function0<Unit> {
    override fun invoke() {
        if (canChangeCountry)
            openDialog.value = true
    }
}
