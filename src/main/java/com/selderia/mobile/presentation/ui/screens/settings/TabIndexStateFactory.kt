package com.selderia.mobile.presentation.ui.screens.settings

import kotlin.jvm.internal.Lambda

/**
 * Builds the initial tab index state, starting at tab 0.
 */
class TabIndexStateFactory(i: Int) : Lambda<Any?>(i), J9.a_2<Any?> {
    override fun invoke(): Any? =
        t5.a_2.G(0, O.U0_2.b)

    companion object {
        @JvmField
        val INSTANCE = TabIndexStateFactory(0)
    }
}
