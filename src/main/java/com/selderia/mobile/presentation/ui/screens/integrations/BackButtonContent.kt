/*
 * Draws a back-arrow icon button that calls the caller's onBack lambda when tapped, with the
 * cd_back string as its accessibility description.
 */
package com.selderia.mobile.presentation.ui.screens.integrations

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R

@Composable
internal fun BackButtonContent(onBack: () -> Unit) =
    IconButton(onClick = onBack) {
        Icon(Icons.Filled.ArrowBack, stringResource(id = R.string.cd_back))
    }
