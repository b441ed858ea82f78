/*
 * Serves as a click callback that calls NotificationsViewModel.fetchPage with reset set to false.
 */
package com.selderia.mobile.presentation.ui.screens.home

import com.selderia.mobile.presentation.viewmodels.home.NotificationsViewModel

class RefreshNotificationsAction(
    private val notificationsViewModel: NotificationsViewModel
) : () -> Unit {
    override fun invoke() {
        notificationsViewModel.fetchPage(reset = false)
    }
}
