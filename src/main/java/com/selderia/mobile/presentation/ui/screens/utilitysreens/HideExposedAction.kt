/*
 * Click action that sets a shared Compose boolean state to false, the counterpart of
 * ShowExposedAction.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import androidx.compose.runtime.MutableState

class HideExposedAction(private val exposed: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        exposed.value = false
    }
}
