package com.selderia.mobile.presentation.ui.composables.fundamental

import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController

/**
 * Help page: a top bar whose back button pops the back stack, over a WebView showing [helpHtml].
 */
@Composable
fun HtmlWebView(helpHtml: String, navController: NavHostController) {
    Column(modifier = Modifier.fillMaxSize()) {
        TopAppBar(
            title = {},
            navigationIcon = {
                IconButton(onClick = { navController.popBackStack() }) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = "back", tint = MaterialTheme.colors.primary)
                }
            },
            backgroundColor = MaterialTheme.colors.background,
        )
        AndroidView(
            factory = { context -> WebView(context) },
            update = { webView -> webView.loadDataWithBaseURL(null, helpHtml, "text/html", "UTF-8", null) },
            modifier = Modifier.fillMaxSize(),
        )
    }
}
