/*
 * Draws the body of the channel list screen: a tab row above the content of whichever tab is
 * selected. The shared tabIndex state is read here and written through the tab list, so picking a
 * tab recomposes this block and swaps the content below. Index 0 shows the add-channel tab, wired
 * with three navigation handlers. Index 1 shows Content, and any other index shows nothing.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.composables.items.AddChannelTab
import com.selderia.mobile.presentation.ui.composables.items.Content
import com.selderia.mobile.presentation.ui.screens.integrations.IntegrationTabRow
import com.selderia.mobile.presentation.ui.screens.integrations.IntegrationTabsList
import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel

class ChannelTabsContentLambda(
    private val channelsViewModel: ChannelsViewModel,
    private val navHostController: NavHostController,
    private val tabIndex: MutableState<Int>,
    private val tabTitles: List<String>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Column(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
            // Reading the state inside the Column subscribes this scope to it, so selecting a tab
            // redraws both the row and the content.
            val selectedTabIndex = tabIndex.value
            // The divider is left empty, so only the custom indicator and a 2 dp shadow separate
            // the row from the content.
            TabRow(
                selectedTabIndex = selectedTabIndex,
                modifier = Modifier.shadow(2.dp),
                indicator = { IntegrationTabRow(tabIndex)(it) },
                divider = {},
                tabs = { IntegrationTabsList(tabTitles, tabIndex)() },
            )
            // 선택된 탭에 따라 내용 표시
            when (tabIndex.value) {
                0 -> AddChannelTab(
                    channelsViewModel,
                    NavigateToRouteAction(navHostController),
                    NavigateToInstagramHandler(navHostController),
                    NavigateToChannelHandler(navHostController),
                )
                1 -> Content(navHostController, channelsViewModel)
                else -> {}
            }
        }
    }
}
