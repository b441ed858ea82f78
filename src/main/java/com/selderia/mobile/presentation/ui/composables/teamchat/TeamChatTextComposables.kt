/*
 * Holds one composable lambda that shows a string resource as text in the material theme's h2
 * style, padded horizontally by a dimension resource. Both resources are read during composition,
 * so they follow the current configuration.
 */
package com.selderia.mobile.presentation.ui.composables.teamchat

import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

object TeamChatTextComposables {
    @JvmField
    var lambda1: @Composable () -> Unit = {
        val modifier = Modifier.padding(
            horizontal = dimensionResource(2131165642)
        )
        val typography = MaterialTheme.typography.h2
        Text(
            text = stringResource(2131886847),
            modifier = modifier,
            style = typography
        )
    }
}
