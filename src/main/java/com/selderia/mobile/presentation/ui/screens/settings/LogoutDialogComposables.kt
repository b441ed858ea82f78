/*
 * Collects the pieces of a logout dialog as reusable composable lambdas: a back arrow from the
 * built-in Material icon set, four RowScope labels shaped for button content, and a notice text.
 * Every label here is a literal string, not a string resource.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object LogoutDialogComposables {

    val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "back",
            tint = MaterialTheme.colors.primary
        )
    }

    val lambda2: @Composable RowScope.() -> Unit = {
        Text("Link")
    }

    val lambda3: @Composable RowScope.() -> Unit = {
        Text("Use another account")
    }
    val lambda4: @Composable RowScope.() -> Unit = {
        Text("Done")
    }
    val lambda5: @Composable RowScope.() -> Unit = {
        Text("Dismiss")
    }
    /**
     * The two literals join into one sentence, and the trailing space stays in the shown text.
     */
    val lambda6: @Composable () -> Unit = {
        Text(
            "You need to Logout from the facebook app if installed, or from " +
                    "the browser if not "
        )
    }
}
