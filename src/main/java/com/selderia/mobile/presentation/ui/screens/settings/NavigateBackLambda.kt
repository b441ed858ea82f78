package com.selderia.mobile.presentation.ui.screens.settings

import kotlin.jvm.internal.Lambda

/**
 * Goes back on the controller's back stack.
 */
class NavigateBackLambda(private val navHostController: S2.w_2) : Lambda<Any?>(0), J9.a_2<Any?> {
    override fun invoke(): Any? {
        navHostController.r()
        return x9.m_2.a
    }
}
