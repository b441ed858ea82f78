package com.selderia.mobile.presentation.ui.screens.settings

import com.selderia.mobile.presentation.viewmodels.settings.NotificationSettingsViewModel
import kotlin.jvm.internal.Lambda

/**
 * Passes the toggled value to the view model; a non-Boolean argument throws ClassCastException.
 */
class NotificationToggleHandler2(private val notificationSettingsViewModel: NotificationSettingsViewModel) :
    Lambda<Any?>(1), J9.l_2<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        val enabled = o as Boolean
        notificationSettingsViewModel.setTaskEnable(enabled)
        return x9.m_2.a
    }
}
