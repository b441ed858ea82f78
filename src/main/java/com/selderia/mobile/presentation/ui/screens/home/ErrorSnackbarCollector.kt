/*
 * Turns UI events into snackbars: a ShowSnackBarMessage event shows its string resource, or the
 * something_went_wrong string when it carries none, and every other event is ignored.
 */
package com.selderia.mobile.presentation.ui.screens.home

import android.content.Context
import androidx.compose.material.ScaffoldState
import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.home.UiEvent
import kotlinx.coroutines.flow.FlowCollector

class ErrorSnackbarCollector(
    private val scaffoldState: ScaffoldState,
    private val context: Context
) : FlowCollector<UiEvent> {
    override suspend fun emit(value: UiEvent) {
        when (value) {
            is UiEvent.ShowSnackBarMessage -> {
                // showSnackbar suspends until the snackbar is dismissed, so the next event is not
                // handled until then.
                scaffoldState.snackbarHostState.showSnackbar(
                    message = context.getString(
                        value.messageResourceId ?: R.string.something_went_wrong
                    )
                )
            }
            else -> Unit
        }
    }
}
