/*
 * Callback that writes the selected index into the shared tab index state, so composables reading
 * that state recompose.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.MutableState

internal class TabIndexUpdater(private val tabIndex: MutableState<Int>) : Function1<Int, Unit> {
    // Function1
    override fun invoke(index: Int) {
        tabIndex.value = index
    }
}
