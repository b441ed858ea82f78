/*
 * Click action that sets the shared exposed flag to true; it is the counterpart of
 * HideDialogAction.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class ShowDialogAction(private val exposed: MutableState<Boolean>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        exposed.value = true
    }
}
