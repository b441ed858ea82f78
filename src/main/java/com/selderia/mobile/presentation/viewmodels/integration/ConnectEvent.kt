/*
 * Defines the events a connect flow can emit: open a link or show a message.
 */
package com.selderia.mobile.presentation.viewmodels.integration

sealed class ConnectEvent {
    class OpenLink(val link: String) : ConnectEvent()
    class ShowMessage(val message: String) : ConnectEvent()
}
