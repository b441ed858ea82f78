package com.selderia.mobile.presentation.ui.screens.integrations

import S2.w_2

internal class NavigateToMainGraphOrBack(
    private val navHostController: w_2
): Function0<Unit> {
    /**
     * With no result from l(), nothing to pop, so go to main_graph_route; otherwise step back with
     * r().
     */
    override fun invoke() {
        if (this.navHostController.l() == null) {
            this.navHostController.n(
                MainGraphNavOptions,
                "main_graph_route"
            )
        } else {
            this.navHostController.r()
        }
    }
}
