/*
 * Holds composable lambdas created once as object fields, so the same instances are reused on
 * every recomposition: a "New Chat" title and a 24 dp back arrow tinted with the theme's primary
 * color.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object TeamChatComposableCache {
    @JvmField
    val lambda1: @Composable () -> Unit = {
        Text("New Chat")
    }

    @JvmField
    val lambda2: @Composable () -> Unit = {
        val modifier = Modifier.size(24.dp)
        val back = Icons.Filled.ArrowBack
        Icon(
            imageVector = back,
            contentDescription = "back",
            modifier = modifier,
            tint = MaterialTheme.colors.primary
        )
    }

    /** The back icon under the name the top bar uses. */
    @JvmField
    val lambda_2: @Composable () -> Unit = lambda2
}
