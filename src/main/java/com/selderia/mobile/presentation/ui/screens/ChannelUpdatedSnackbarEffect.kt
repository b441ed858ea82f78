/*
 * Suspend callback that shows a fixed snackbar on the given scaffold and returns only when that
 * snackbar is dismissed.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.material.ScaffoldState

class ChannelUpdatedSnackbarEffect(
    private val scaffoldState: ScaffoldState,
) : suspend () -> Unit {
    override suspend fun invoke() {
        scaffoldState.snackbarHostState.showSnackbar("Channel Updated")
    }
}
