/*
 * Holds two icon composables for conversation menus, exposed as lambda1 (delete) and lambda2
 * (copy). Both read MaterialTheme colors when they are composed, so their tints follow the active
 * theme.
 */
package com.selderia.mobile.presentation.ui.composables.conversation

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.selderia.mobile.R

object ConversationMenuItems {
    /**
     * This is a drawable resource tinted with the theme's error color.
     */
    private val deleteIconComposable: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.delete_icon),
            contentDescription = "Delete",
            tint = MaterialTheme.colors.error
        )
    }
    /**
     * This uses the Material ContentCopy vector tinted with onSurface.
     */
    private val copyIconComposable: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ContentCopy,
            contentDescription = "Copy",
            tint = MaterialTheme.colors.onSurface
        )
    }


    /**
     * These fields point to the same lambda instances as the private fields.
     */
    val lambda1: @Composable () -> Unit = deleteIconComposable
    val lambda2: @Composable () -> Unit = copyIconComposable
}
