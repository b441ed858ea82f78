/*
 * Pushes each socket event's subscription-expired flag into the expiry banner state, suspending
 * until the flow ends or is cancelled.
 */
package com.selderia.mobile.presentation.viewmodels

import android.util.Log

suspend fun MainViewModel.collectSubscriptionSocketFlow() {
    socketService.socketEvents().collect {
        Log.d("MainViewModel", "collectSubscriptionSocketFlow: ${it.isSubscriptionExpired()}")
        expiredSubscriptionBanner.value = it.isSubscriptionExpired()
    }

}
