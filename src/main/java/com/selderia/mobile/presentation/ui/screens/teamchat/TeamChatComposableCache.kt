package com.selderia.mobile.presentation.ui.screens.teamchat

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shared, stateless composable content held once in an object so every caller reuses the same
 * lambda instances.
 */
object TeamChatComposableCache {
    @JvmField
    val lambda1: @Composable () -> Unit = {
        Text("New Chat")
    }

    /**
     * The fixed 24 dp size keeps the back icon's size independent of the vector it draws.
     */
    @JvmField
    val lambda2: @Composable () -> Unit = {
        val modifier = Modifier.size(24.dp)
        val back = L.o_2.a()
        Icon(
            imageVector = back,
            contentDescription = "back",
            modifier = modifier,
            tint = K.b0_2.a_5.current.h()
        )
    }
}
