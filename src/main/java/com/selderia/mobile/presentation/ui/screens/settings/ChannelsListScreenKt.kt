/*
 * Builds the channel list screen as a full-size scaffold inside the system bars, with a top bar
 * and a tabbed body. The tab index is kept in saveable state that starts at 0, so it survives
 * recreation. It is passed to the body together with the two tab titles. A one-time launched
 * effect runs the channel list startup work with the context and scaffold state. A disposable
 * effect is tied to the view model.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.composables.fundamental.disposableeffects.ViewModelDisposableEffect
import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel

private const val TAG: String = "ChannelsListScreenCom"

/**
 * 채널 리스트 화면의 메인 컴포넌트
 */
@Composable
fun ChannelsListScreen(
    navController: NavHostController,
    channelsViewModel: ChannelsViewModel = hiltViewModel(),
) {
    val tabIndex: MutableState<Int> = rememberSaveable(init = TabIndexStateFactory.INSTANCE)
    val tabTitles = listOf(
        stringResource(2131886113),
        stringResource(2131886621)
    )

    val context = LocalContext.current
    val scaffoldState = rememberScaffoldState()

    // The constant key true means the effect starts once on entering composition and is not
    // restarted on recomposition.
    LaunchedEffect(true) {
        ChannelListLaunchedEffect(channelsViewModel, context, scaffoldState)
    }

    ViewModelDisposableEffect(Unit, channelsViewModel)

    Scaffold(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        scaffoldState = scaffoldState,
        topBar = { ChannelsTopBarLambda(navController)() },
        content = { ChannelTabsContentLambda(channelsViewModel, navController, tabIndex, tabTitles)(it) },
    )
}
