package com.selderia.mobile.presentation.ui.screens.settings

import kotlin.jvm.internal.Lambda

class TopBarContentLambda(private val navHostController: S2.w_2) : Lambda<Any?>(2), J9.p<Any?, Any?, Any?> {
    override fun w0(o: Any?, o1: Any?): Any? {
        val composer = o as O.i_2
        // With 2 under this mask nothing has changed, so the bar is skipped while the composer
        // allows skipping.
        if (((o1 as Number).toInt() and 0xb) == 2 && composer.s()) {
            composer.y()
        } else {
            val onBack = NavigateBackLambda(navHostController)
            K.n1_2.a(onBack, null, false, null, TopBarComposableSingletons.lambda_2, composer, 24576, 14)
        }
        return x9.m_2.a
    }
}
