package com.selderia.mobile.presentation.viewmodels.auth

import kotlinx.coroutines.flow.FlowCollector

// Emits false for the auth state when the upstream flow fails.
suspend fun FlowCollector<Boolean>.show(e: Throwable) {
    // Any failure emits false, and the exception itself is dropped.
    emit(false)
}
