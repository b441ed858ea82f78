package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Initial value of the remembered tab index: the first tab.
 */
class TabIndexStateFactory : () -> MutableState<Int> {
    override fun invoke(): MutableState<Int> =
        mutableStateOf(0)

    companion object {
        @JvmField
        val INSTANCE = TabIndexStateFactory()
    }
}
