/*
 * Boolean callback, suited to a switch's change event, that forwards the new value unchanged to
 * the view model's setMissedCallEnable.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import com.selderia.mobile.presentation.viewmodels.settings.NotificationSettingsViewModel

class NotificationSwitchHandler(private val notificationSettingsViewModel: NotificationSettingsViewModel) : Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        notificationSettingsViewModel.setMissedCallEnable(enabled)
    }

}
