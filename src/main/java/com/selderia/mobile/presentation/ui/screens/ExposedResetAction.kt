/*
 * No-argument action that writes false into the shared exposed MutableState, which Compose readers
 * then observe.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class ExposedResetAction(private val exposed: MutableState<Boolean>): Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        exposed.value = false
    }
}
