/*
 * Renders the chat screen as a navigation destination's content, giving it the host controller
 * passed in at construction so the screen can navigate onward.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.ChatScreen

internal class ChatRoute(private val navController: NavHostController) :
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        stateInstance: Int
    ) {

        // Neither backStackEntry nor stateInstance is read, so the screen gets only the
        // controller.
        ChatScreen(
            navController = navController
        )

    }
}
