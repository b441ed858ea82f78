/*
 * Asks the repository once whether the subscription has expired and sets the banner on success;
 * failures are only logged.
 */
package com.selderia.mobile.presentation.viewmodels

import android.util.Log

suspend fun MainViewModel.getIsSubscriptionExpired() {
    subscriptionRepository.isSubscriptionExpired().handle({ success ->
        Log.d("MainViewModel", "getIsSubscriptionExpired: $success")
        expiredSubscriptionBanner.value = success.value.isExpired
    }, {
        Log.e("MainViewModel", "getIsSubscriptionExpired: $it")
    })
}
