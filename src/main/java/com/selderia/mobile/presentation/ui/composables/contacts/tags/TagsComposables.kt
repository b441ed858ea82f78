/*
 * Stores composable lambdas as values: one opens AddTagDialog with empty callbacks, and two
 * RowScope-receiver lambdas draw the semibold Cancel and OK texts so they can be passed straight
 * to button content slots.
 */
package com.selderia.mobile.presentation.ui.composables.contacts.tags

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.theme.AppColors

object TagsComposables {

    val TagsContent: @Composable () -> Unit = @Composable {
        // Both callbacks are empty, so dismissing the dialog or pressing add changes nothing when
        // this lambda is used.
        AddTagDialog(
            onDismiss = {},
            onAddClicked = { },
        )
    }

    /**
     * The RowScope receiver matches the content parameter of Material buttons, so this value can
     * be passed as a button's content.
     */
    val OutlinedButtonLabel: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = stringResource(R.string.cancel),
            fontWeight = FontWeight.SemiBold,
            color = AppColors.gray
        )
    }

    /**
     * No colour is given here, unlike the cancel label, so the text takes the colour its
     * surrounding button provides.
     */
    val ButtonLabel: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = stringResource(R.string.ok),
            fontWeight = FontWeight.SemiBold,
        )
    }
}
