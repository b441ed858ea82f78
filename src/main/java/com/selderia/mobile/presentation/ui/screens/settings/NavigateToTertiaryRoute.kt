package com.selderia.mobile.presentation.ui.screens.settings

import com.selderia.mobile.presentation.ui.navigation.Screen
import kotlin.jvm.internal.Lambda

/**
 * Opens the tertiary route when invoked.
 */
class NavigateToTertiaryRoute(private val navHostController: S2.w_2) : Lambda<Any?>(0), J9.a_2<Any?> {
    override fun invoke(): Any? {
        S2.k_2.p(navHostController, Screen.TertiaryRoute.route, null, 6)
        return x9.m_2.a
    }
}
