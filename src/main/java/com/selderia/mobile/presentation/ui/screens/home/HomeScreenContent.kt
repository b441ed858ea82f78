/*
 * Draws an icon button that runs RefreshHomeAction on click and shows UserHeaderContent for the
 * user state, taking the composer and flag bits directly instead of being declared as a composable
 * function.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel
import app.model2.User

class HomeScreenContent(
    private val homeViewModel: HomeViewModel,
    private val user: State<User>
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The body is skipped only when p2 masked with 0xb equals 2 and the composer allows
        // skipping; for example p2 = 6 can skip, while p2 = 3 always redraws.
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            IconButton(
                onClick = RefreshHomeAction(homeViewModel),
                content = composableLambda(p1, 205748632, true, UserHeaderContent(user))
            )
        }
    }
}
