package com.selderia.mobile.presentation.ui.screens.onboarding

internal object NavigateToOnboardingGraph2 : Function1<S2.A_2, Unit> {
    override fun invoke(navOptionsBuilder: S2.A_2) {
        // Pops back to the onboarding graph route, using the inclusive option above so the graph
        // itself leaves the back stack.
        navOptionsBuilder.a(PopUpToInclusive2, "onboarding_graph_route")
        navOptionsBuilder.b = true
    }
}
