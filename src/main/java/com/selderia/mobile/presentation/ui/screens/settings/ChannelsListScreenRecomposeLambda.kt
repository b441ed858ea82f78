package com.selderia.mobile.presentation.ui.screens.settings

import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel
import kotlin.jvm.internal.Lambda

class ChannelsListScreenRecomposeLambda(
    private val changed: Int,
    private val default: Int,
    private val navHostController: S2.w_2,
    private val channelsViewModel: ChannelsViewModel?
) : Lambda<Any?>(2), J9.p<Any?, Any?, Any?> {
    /**
     * Composes the screen again with the same arguments; OR-ing 1 into changed forces a fresh
     * recomposition.
     */
    override fun w0(o: Any?, o1: Any?): Any? {
        val composer = o as O.i_2
        ChannelsListScreen(O.U0_2.b(changed or 1), default, composer, navHostController, channelsViewModel)
        return x9.m_2.a
    }
}
