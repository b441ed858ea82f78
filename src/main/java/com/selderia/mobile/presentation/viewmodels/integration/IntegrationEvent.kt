/*
 * Sealed set of integration events; ShowMessage carries a message string.
 */
package com.selderia.mobile.presentation.viewmodels.integration

sealed class IntegrationEvent {
	class ShowMessage(val message : String) : IntegrationEvent()
}
