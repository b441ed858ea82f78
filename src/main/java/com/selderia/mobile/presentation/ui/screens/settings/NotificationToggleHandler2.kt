/*
 * Adapts a Boolean toggle callback to the notification settings view model, passing each new
 * switch value straight to its task-enable setter.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import com.selderia.mobile.presentation.viewmodels.settings.NotificationSettingsViewModel

class NotificationToggleHandler2(private val notificationSettingsViewModel: NotificationSettingsViewModel) :
    (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        notificationSettingsViewModel.setTaskEnable(enabled)
    }
}
