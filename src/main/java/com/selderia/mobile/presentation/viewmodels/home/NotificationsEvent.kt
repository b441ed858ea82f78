/*
 * Events the notifications view model emits through its event flow.
 */
package com.selderia.mobile.presentation.viewmodels.home

sealed class NotificationsEvent {
    object DismissAllEvent : NotificationsEvent()
}
