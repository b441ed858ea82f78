package com.selderia.mobile.presentation.ui.screens.settings

import com.selderia.mobile.presentation.ui.composables.items.ChannelsFirstTabContent
import com.selderia.mobile.presentation.ui.composables.items.ChannelsSecondTabContent
import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel
import kotlin.jvm.internal.Lambda

class ChannelTabsContentLambda(
    private val channelsViewModel: ChannelsViewModel?,
    private val navHostController: S2.w_2,
    private val tabIndex: O.i0_2<Int>,
    private val tabTitles: List<String>
) : Lambda<Any?>(3), J9.q_2<Any?, Any?, Any?, Any?> {
    override fun N(o: Any?, o1: Any?, o2: Any?): Any? {
        val paddingValues = o as A.r0_2
        val composer = o1 as O.i_2
        val changed = (o2 as Number).toInt()
        // The low three bits hold this parameter's change state; when they are zero, the padding
        // is compared, giving 4 if it changed and 2 if it did not.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.J(paddingValues)) 4 else 2) else changed
        // With 18 under this mask nothing read here has changed, so when the composer allows
        // skipping, the whole body is skipped.
        if ((dirty and 0x5b) == 18 && composer.s()) {
            composer.y()
        } else {
            val modifierCompanion = a0.f_2.a_2.u
            val modifier = A.G0_2.g(A.p0_2.B(modifierCompanion, paddingValues))
            composer.e(-483455358)
            val measurePolicy = A.w_2.a(A.g_2.c, a0.a_2.a_3.m, composer)
            composer.e(-1323940314)
            val density = composer.x(androidx.compose.ui.platform.d0_2.e_4) as M0.c_2
            val layoutDirection = composer.x(androidx.compose.ui.platform.d0_2.k_3) as M0.k_2
            val viewConfiguration =
                composer.x(androidx.compose.ui.platform.d0_2.p_2) as androidx.compose.ui.platform.S0_2
            val nodeFactory = u0.g_2.a_2.b_4
            val skippableUpdate = s0.t_2.a(modifier)
            // The node can only be emitted through the expected applier type, so anything else
            // fails here.
            if (composer.u() !is O.d_2) {
                O.j0_2.b()
                throw NullPointerException()
            }
            composer.r()
            // A node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.m()) {
                composer.v(nodeFactory)
            } else {
                composer.A()
            }
            composer.t()
            A.U0_2.w(u0.g_2.a_2.e_4, composer, measurePolicy)
            A.U0_2.w(u0.g_2.a_2.d_4, composer, density)
            A.U0_2.w(u0.g_2.a_2.f, composer, layoutDirection)
            I.T_2.i(
                0, skippableUpdate, C2.h_2.b(composer, viewConfiguration, u0.g_2.a_2.g, composer), composer,
                2058660585
            )
            // Reading the state here makes this block recompose whenever the selected tab changes.
            val selectedTabIndex = tabIndex.value
            val tabRowModifier = A.l0_2.y(modifierCompanion, 2, null, 30)
            val indicator = V.c_2.b(composer, 387415193, ChannelsTabIndicatorLambda(tabIndex))
            K.y4_2.a(
                selectedTabIndex, tabRowModifier, 0L, 0L, indicator, ChannelTabsComposableSingletons.lambda_3,
                V.c_2.b(composer, -1903579495, ChannelsTabsLambda(tabTitles, tabIndex)), composer, 1794096, 12
            )
            // 선택된 탭에 따라 내용 표시
            when (tabIndex.value) {
                // Tab 0 gets the first tab content with all the navigation handlers.
                0 -> {
                    composer.e(-1594835289)
                    ChannelsFirstTabContent(
                        channelsViewModel,
                        NavigateToRouteAction(navHostController),
                        NavigateToInstagramHandler(navHostController),
                        NavigateToChannelHandler(navHostController),
                        composer, 8, 0
                    )
                    composer.H()
                }
                // Tab 1 gets the second tab content.
                1 -> {
                    composer.e(-1594834637)
                    ChannelsSecondTabContent(72, 0, composer, navHostController, channelsViewModel)
                    composer.H()
                }
                else -> {
                    composer.e(-1594834573)
                    composer.H()
                }
            }
            // Closes the groups opened for the column above, so it must run on every branch.
            D6.b_2.o(composer)
        }
        return x9.m_2.a
    }
}
