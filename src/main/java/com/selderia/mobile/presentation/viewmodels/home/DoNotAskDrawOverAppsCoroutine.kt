/*
 * Loads the stored draw-over-apps do-not-ask flag once into view model state, with null read as
 * false.
 */
package com.selderia.mobile.presentation.viewmodels.home

import kotlinx.coroutines.flow.first

class DoNotAskDrawOverAppsCoroutine(private val model: HomeViewModel) {
    suspend fun run() {
        model.doNotAskDrawOverAppsState.value = model.deviceSettingsRepository.doNotAskDrawOverAppsFlow.first() ?: false
    }
}
