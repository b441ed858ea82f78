/*
 * Shows help content in a web view as a navigation destination's body, passing along the HTML and
 * the controller.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.composables.fundamental.HtmlWebView
import com.selderia.mobile.utils.getHelpHtml
import kotlin.jvm.internal.Lambda

class ComposableFundamentalRoute(private val navController: NavHostController) :
    Lambda<Unit>(3),
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        it: NavBackStackEntry,
        p1: Composer,
        p2: Int,
    ) {
        // getHelpHtml() is not wrapped in remember, so it runs again on every recomposition of
        // this content.
        HtmlWebView(
            helpHtml = getHelpHtml(),
            navController = navController,
        )
    }
}
