/*
 * Click action that sets a shared Compose boolean state to true, the counterpart of
 * HideExposedAction.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import androidx.compose.runtime.MutableState

class ShowExposedAction(private val exposed: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        exposed.value = true
    }
}
