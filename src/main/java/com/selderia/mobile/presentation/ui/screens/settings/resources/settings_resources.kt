/*
 * Maps a destination onto HtmlPage with the same help markup that HelpPanelScreen shows, so both
 * display one page.
 */
package com.selderia.mobile.presentation.ui.screens.settings.resources

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.settings.panels.HtmlPage
import com.selderia.mobile.utils.yobiHelpHtml

// waitlist_webview_screen: nothing in the app navigates here and its own page is not in the
// source; it shows the in-app help page, Back leaving it.
@Composable
fun PrivacySecurityDetailPanel(onNavigateBack: () -> Unit = {}, navController: NavHostController) {
    // Back is handled inside HtmlPage through navController.
    HtmlPage(html = yobiHelpHtml, navController = navController)
}
