/*
 * Shows the contact_blocked string as a snackbar, suspending until it is dismissed; call it from a
 * coroutine.
 */
package com.selderia.mobile.presentation.ui.screens

import android.content.Context
import androidx.compose.material.ScaffoldState
import com.selderia.mobile.R

internal suspend fun ShowContactBlockedSnackbar(
    scaffoldState: ScaffoldState,
    context: Context
) {
    scaffoldState.snackbarHostState.showSnackbar(context.getString(R.string.contact_blocked))
}
