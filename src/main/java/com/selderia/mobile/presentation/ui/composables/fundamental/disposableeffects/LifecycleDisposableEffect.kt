/*
 * Two effects that tie a LifecycleComposeObserver to composition. One relays the host lifecycle's
 * events to the observer's callbacks. The other sends enter and leave events as the composable
 * enters and leaves composition.
 */
package com.selderia.mobile.presentation.ui.composables.fundamental.disposableeffects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import observer.LifecycleComposeObserver

/**
 * Forwards the screen's lifecycle events (ON_CREATE ... ON_DESTROY) to [observer] while this
 * composable is in composition; a new [key] or owner re-registers it.
 */
@Composable
fun LifecycleDisposableEffect(key: Any, observer: LifecycleComposeObserver) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on both key and owner, so a change in either removes the old observer before a new one
    // is registered.
    DisposableEffect(key, lifecycleOwner) {
        // ON_ANY, the only other event, takes the no-op branch.
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> observer.onCreate()
                Lifecycle.Event.ON_START -> observer.onStart()
                Lifecycle.Event.ON_RESUME -> observer.onResume()
                Lifecycle.Event.ON_PAUSE -> observer.onPause()
                Lifecycle.Event.ON_STOP -> observer.onStop()
                Lifecycle.Event.ON_DESTROY -> observer.onDestroy()
                else -> Unit
            }
        }
        // A lifecycle sends catch-up events to a newly added observer, so adding one while RESUMED
        // calls onCreate, onStart and onResume in that order.
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        // Removing the observer on dispose stops the callbacks once the composable leaves
        // composition or the keys change.
        onDispose { lifecycleOwner.lifecycle.removeObserver(lifecycleObserver) }
    }
}

/**
 * Sends the view model's enter-view event when the screen enters composition (or [key] changes)
 * and its leave-view event when it leaves.
 */
@Composable
fun ViewModelDisposableEffect(key: Any, viewModel: LifecycleComposeObserver) {
    // Keyed only on key; a change of lifecycle owner does not restart this effect.
    DisposableEffect(key) {
        viewModel.sendEnterEvent()
        // When key changes, leave runs for the old effect before enter runs for the new one.
        onDispose { viewModel.sendLeaveEvent() }
    }
}
