/*
 * A closed set of HubSpot connection states. Each state is a data-free singleton, so a when
 * expression over them can be exhaustive.
 */
package com.selderia.mobile.presentation.ui.screens.integrations.hubspot

sealed class HubSpotState {
    object IdleState : HubSpotState()
    object LoadingState : HubSpotState()
    object ConnectedState : HubSpotState()
    object ErrorState : HubSpotState()
    object DisconnectedState : HubSpotState()

    companion object
}
