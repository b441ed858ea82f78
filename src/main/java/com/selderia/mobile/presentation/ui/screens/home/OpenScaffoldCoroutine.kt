/*
 * Suspends while the scaffold drawer animates open, so it must run in a coroutine.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.material.ScaffoldState

suspend fun openScaffoldCoroutine(scaffoldState: ScaffoldState) {
    scaffoldState.drawerState.open()
}
