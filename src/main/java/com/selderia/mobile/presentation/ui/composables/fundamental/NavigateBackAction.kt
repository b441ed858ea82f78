package com.selderia.mobile.presentation.ui.composables.fundamental

import S2.k_2

class NavigateBackAction(
    private val navController: k_2,
) : Function0<Unit> {

    override fun invoke() {
        // Pops the back stack each time it is invoked.
        navController.q()
    }
}
