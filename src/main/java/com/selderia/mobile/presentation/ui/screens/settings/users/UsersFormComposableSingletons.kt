/*
 * Keeps three composable lambdas for the users form as static fields, so every caller shares one
 * instance of each: title, back icon and action button.
 */
package com.selderia.mobile.presentation.ui.screens.settings.users

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object UsersFormComposableSingletons {

    @JvmField
    val lambda1: @Composable () -> Unit = {
        UsersFormTitleTextContent()
    }

    @JvmField
    val lambda2: @Composable () -> Unit = {
        UsersFormBackIconContent()
    }

    @JvmField
    val lambda3: @Composable RowScope.() -> Unit = {
        UsersFormActionButtonContent(this)
    }
}
