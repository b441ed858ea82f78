/*
 * Holds composable lambdas for the snippets settings screen as fields of one object, so the same
 * instances are passed on every recomposition instead of new lambdas.
 */
package com.selderia.mobile.presentation.ui.screens.settings.snippets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R

object SnippetsSettingsLambdas {
    val titleText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.your_snippets),
            style = MaterialTheme.typography.h2,
        )
    }

    /**
     * Tinted onPrimary to contrast with the primary background that SettingsScaffoldContent gives
     * the top bar.
     */
    val backButton: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.baseline_arrow_back_24),
            contentDescription = "back",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.onPrimary,
        )
    }

    /**
     * The RowScope receiver lets it serve as a button's content slot.
     */
    val buttonLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.save))
    }
}
