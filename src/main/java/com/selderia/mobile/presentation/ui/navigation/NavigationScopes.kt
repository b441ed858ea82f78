/*
 * Helpers that look up view models and arguments through the NavController's back stack, so that a
 * screen can share a model with another destination.
 */
package com.selderia.mobile.presentation.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel

/** The main route's back stack entry, or null when the main route is not on the back stack. */
fun NavController.mainEntryOrNull(): NavBackStackEntry? =
    try { getBackStackEntry(NavigationRoutes.MainRoute.route) } catch (_: Exception) { null }

/**
 * The HomeViewModel scoped to the main route's entry (shared with the home screen), or null when
 * the main route is not on the back stack.
 */
@Composable
fun NavController.mainHomeViewModelOrNull(): HomeViewModel? {
    // remember with no key resolves the entry once per composition of the caller; later back-stack
    // changes are not picked up.
    val entry = remember { mainEntryOrNull() }
    // Passing the entry scopes the model to that entry's store, so this is the same instance the
    // main destination uses.
    return entry?.let { hiltViewModel<HomeViewModel>(it) }
}

/** As [mainHomeViewModelOrNull], falling back to one scoped to the current destination. */
@Composable
fun NavController.mainHomeViewModel(): HomeViewModel = mainHomeViewModelOrNull() ?: hiltViewModel()

/** The previous entry's view model of type [T] (a screen opened from a list shares its model). */
@Composable
inline fun <reified T : androidx.lifecycle.ViewModel> NavController.previousEntryViewModel(): T {
    // Also captured only once. With no previous entry, the fallback below scopes a model to the
    // current destination instead.
    val entry = remember { previousBackStackEntry }
    return if (entry != null) hiltViewModel<T>(entry) else hiltViewModel<T>()
}

/** A String argument of the current destination ("" when absent). */
fun NavController.stringArgument(name: String): String =
    currentBackStackEntry?.arguments?.getString(name).orEmpty()
