/*
 * Switch callback that passes each new Boolean straight to setTaskEnable on
 * NotificationSettingsViewModel; true and false are both forwarded unchanged.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import com.selderia.mobile.presentation.viewmodels.settings.NotificationSettingsViewModel

internal class SetNotificationEnabledAction(notificationSettingsViewModel: NotificationSettingsViewModel) : Function1<Boolean, Unit> {
    private val notificationSettingsViewModel: NotificationSettingsViewModel

    init {
        this.notificationSettingsViewModel = notificationSettingsViewModel
    }

    override fun invoke(enabled: Boolean) {
        this.notificationSettingsViewModel.setTaskEnable(enabled)
    }
}
