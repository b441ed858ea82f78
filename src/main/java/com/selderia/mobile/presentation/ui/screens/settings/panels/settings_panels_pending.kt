/*
 * Defines three destinations and the shared HtmlPage that shows a markup string in a web view.
 * HtmlPage builds the WebView once in the AndroidView factory and loads the string there, so a
 * later change to html doesn't reload the page. Back pops the controller's stack.
 */
package com.selderia.mobile.presentation.ui.screens.settings.panels

import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.mainHomeViewModel
import com.selderia.mobile.presentation.ui.screens.settings.preferences.SelectPhoneNumberScreen
import com.selderia.mobile.presentation.ui.screens.teamchat.TeamChatRecentScreen
import com.selderia.mobile.utils.yobiHelpHtml

/** yobi_help_webview_screen: the in-app help page (its chat widget loads inside the web view). */
@Composable
fun HelpPanelScreen(navController: NavHostController) {
    HtmlPage(html = yobiHelpHtml, navController = navController)
}

/** preferences_screen: the preferred outgoing caller number. */
@Composable
fun NetworkPanelScreen(navController: NavHostController) {
    // The preferences view model here is entry-scoped through hiltViewModel().
    SelectPhoneNumberScreen(navController = navController, preferencesViewModel = hiltViewModel())
}

/** team_chat_recent_messages_screen */
@Composable
fun DirectMessagesPanelScreen(navController: NavHostController) {
    // The recent team-chat list gets the home view model through mainHomeViewModel() on the
    // controller.
    TeamChatRecentScreen(navController = navController, homeViewModel = navController.mainHomeViewModel())
}

/** A page of HTML in a web view (JavaScript on, for the widget) under a bar with Back. */
@Composable
internal fun HtmlPage(html: String, navController: NavHostController) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = "") },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        // Back pops one entry off the stack, and the title slot holds empty text.
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "back")
                    }
                },
            )
        },
    ) { padding ->
        AndroidView(
            modifier = Modifier.fillMaxSize().padding(padding),
            factory = { context ->
                WebView(context).apply {
                    // Scripts in the page run only because JavaScript is enabled here. DOM storage
                    // gives them localStorage and sessionStorage.
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    // A null base URL makes the page load as about:blank, so relative links and
                    // resources in html have no origin to resolve against.
                    loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
                }
            },
        )
    }
}
