package com.selderia.mobile.presentation.ui.screens.teamchat

import android.util.Log
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.composables.teamchat.TeammateItem
import models.Teammate

// Item content for the teammates list; each row opens the thread with that teammate.
internal fun TeammateItemRenderer(
    items: List<Teammate>,
    navHostController: NavHostController,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val user = items[index]
    Log.d(TAG, "User: $user")
    TeammateItem(user, OpenThreadAction(navHostController, user))
}
