/*
 * Shows the given integration title as a single Text in the current MaterialTheme's h2 typography.
 */
package com.selderia.mobile.presentation.ui.screens.integrations

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
internal fun IntegrationTitleContent(integrationTitle: String) =
    Text(
        text = integrationTitle,
        style = MaterialTheme.typography.h2,
    )
