/*
 * Starts the install referrer connection only when device preferences hold no referrer yet,
 * reading the stored value once from its flow; the callback then saves it using coroutineScope.
 */
package com.selderia.mobile.utils.providers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

suspend fun InstallReferrerProvider.fetchInstallReferrer(coroutineScope: CoroutineScope) {
    val referrer = devicePreferences.installReferrerFlow.first()
    if (referrer == null) {
        referrerClient.startConnection(
            InstallReferrerStateCallback(
                provider = this,
                coroutineScope = coroutineScope,
            ),
        )
    }
}
