/*
 * Supplies a navigation destination's body as a function of back stack entry, composer and int,
 * which renders an HTML web view and hands it the navigation controller fixed at construction.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.composables.fundamental.HtmlWebView
import content.FundamentalHtmlContent

internal class FundamentalScreenContent(private val navController: NavHostController) :
    Function3<NavBackStackEntry, Composer?, Int, Unit> {
    override fun invoke(
        backStackEntry: NavBackStackEntry,
        composer: Composer?,
        num: Int
    ) {
        // The HTML is fetched from FundamentalHtmlContent.html() anew on each invocation.
        HtmlWebView(
            html = FundamentalHtmlContent.html(),
            navController = navController,
            composer = composer,
            changed = 560,
            changedN = 1
        )
    }
}
