package com.selderia.mobile.presentation.ui.composables.fundamental

import K.n1_2
import O.i_2
import S2.k_2

class NavigationIconLambda(
    private val navController: k_2
) : Function2<i_2, Int, Unit> {
    override fun invoke(composer: i_2, changed: Int) {
        if ((changed and 0xb) == 2 && composer.s()) {
            composer.y()
        } else {
            // A new action object is created on every composition of this icon.
            val navigateBack: () -> Unit = NavigateBackAction(navController)
            // The trailing flag values mark which parameters are passed and which take defaults.
            n1_2.a(navigateBack, null, false, null, ComposableSingletons.lambda_2, composer, 24576, 14)
        }
    }
}
