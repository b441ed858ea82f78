package com.selderia.mobile.presentation.ui.screens.settings

import android.content.Context
import com.selderia.mobile.presentation.ui.composables.fundamental.disposableeffects.ViewModelDisposableEffect
import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel

private const val TAG: String = "ChannelsListScreenCom"

/**
 * 채널 리스트 화면의 메인 컴포넌트
 */
fun ChannelsListScreen(
    changed: Int,
    default: Int,
    composer: O.i_2,
    navHostController: S2.w_2,
    channelsViewModel: ChannelsViewModel?
) {
    val restartComposer = composer.p(1952447693)
    val viewModel: ChannelsViewModel?
    // 기본값 비트가 설정되면 ViewModel을 직접 생성
    if ((default and 2) != 0) {
        restartComposer.e(-550968255)
        // With no ViewModelStoreOwner in scope, a view model cannot be scoped, so this fails
        // early.
        val owner = H1.a_2.a(restartComposer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = A.l0_2.i(owner, restartComposer)
        restartComposer.e(564614654)
        val created = H1.b_2.b(ChannelsViewModel::class.java, owner, factory, restartComposer)
        // Two group ends close the two groups opened above.
        restartComposer.T(false)
        restartComposer.T(false)
        viewModel = created as ChannelsViewModel
    } else {
        viewModel = channelsViewModel
    }
    @Suppress("UNCHECKED_CAST")
    val tabIndex = U9.J_2.G(arrayOf<Any>(), null, TabIndexStateFactory.INSTANCE, restartComposer, 6) as O.i0_2<Int>
    val tabTitles = y9.o_2.F(
        arrayOf(
            A.l0_2.A(2131886113, restartComposer),
            A.l0_2.A(2131886621, restartComposer)
        )
    )

    val context = restartComposer.x(androidx.compose.ui.platform.K_2.b_4) as Context
    val snackbarHostState = K.t2_2.c(restartComposer)

    // The effect is keyed on a constant, so it runs once while the screen stays in the
    // composition.
    O.S_2.c(ChannelListLaunchedEffect(viewModel, context, snackbarHostState, null), restartComposer, true)

    ViewModelDisposableEffect(x9.m_2.a, viewModel, restartComposer, 70)

    K.t2_2.a(
        A.U0_2.z(A.G0_2.g(a0.f_2.a_2.u)), snackbarHostState,
        V.c_2.b(restartComposer, -1455153134, ChannelsTopBarLambda(navHostController)), null, null,
        null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
        V.c_2.b(
            restartComposer, -2077203317,
            ChannelTabsContentLambda(viewModel, navHostController, tabIndex, tabTitles)
        ),
        restartComposer, 384, 12582912, 131064
    )
    // The scope is null when there is nothing to restart; otherwise it recomposes by calling the
    // screen again with the view model chosen above.
    val scope = restartComposer.W()
    if (scope != null) {
        scope.d = ChannelsListScreenRecomposeLambda(changed, default, navHostController, viewModel)
    }
}
