/*
 * Closed set of seven singleton screen states, so a when over ScreenState can be exhaustive
 * without an else branch.
 */
package com.selderia.mobile.presentation.ui.screens

sealed class ScreenState {
    object IdleState : ScreenState()
    object LoadingState : ScreenState()
    object EmptyState : ScreenState()
    object ErrorState : ScreenState()
    object SuccessState : ScreenState()
    object RefreshingState : ScreenState()
    object HiddenState : ScreenState()
}
