/*
 * Closes the scaffold's drawer from a plain callback by launching the suspending close call in the
 * given coroutine scope, since it animates.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CloseDrawerAction(
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            scaffoldState.drawerState.close()
        }
    }
}
