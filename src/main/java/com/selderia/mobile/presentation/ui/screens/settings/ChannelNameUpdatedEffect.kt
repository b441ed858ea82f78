/*
 * Shows a "Channel Name Updated" snackbar and logs how it closed.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarResult

import android.util.Log

suspend fun ChannelNameUpdatedEffect(scaffoldState: ScaffoldState) {
    // Suspends until the snackbar leaves the screen. The result says whether it was dismissed or
    // its action was performed.
    val result = scaffoldState.snackbarHostState.showSnackbar(
        message = "Channel Name Updated",
    )
    // The when covers both SnackbarResult values, so every result reaches one log branch.
    when (result) {
        SnackbarResult.Dismissed -> {
            Log.d("SnackbarDemo", "Dismissed")
        }

        SnackbarResult.ActionPerformed -> {
            Log.d("SnackbarDemo", "Snackbar's button clicked")
        }
    }
}
