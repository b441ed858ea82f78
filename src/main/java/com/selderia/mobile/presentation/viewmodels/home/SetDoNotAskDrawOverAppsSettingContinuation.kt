/*
 * Records the do-not-ask draw-over-apps choice through the device settings repository.
 */
package com.selderia.mobile.presentation.viewmodels.home

public suspend fun HomeViewModel.setDoNotAskDrawOverAppsSetting() {
    deviceSettingsRepository.setDoNotAskDrawOverAppsSetting()
}
