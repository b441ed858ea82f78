/*
 * Delegates to ViewModelDisposableEffect with the same key and view model, so enter fires on
 * entering composition and leave fires on leaving it.
 */
package com.selderia.mobile.presentation.ui.composables.fundamental.disposableeffects

import androidx.compose.runtime.Composable
import observer.LifecycleComposeObserver

/**
 * Sends the view model's enter-view event while the screen is shown and its leave-view event when
 * it goes: the same effect as [ViewModelDisposableEffect], under the name some screens call.
 */
@Composable
fun ViewModelLifecycleEffect(key: Any, viewModel: LifecycleComposeObserver) {
    ViewModelDisposableEffect(key, viewModel)
}
