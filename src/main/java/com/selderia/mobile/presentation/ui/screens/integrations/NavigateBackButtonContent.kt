/*
 * Back-arrow icon button that takes the NavHostController itself and wraps it in a
 * NavigateBackAction, so a tap pops the back stack without the caller supplying a lambda.
 */
package com.selderia.mobile.presentation.ui.screens.integrations

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.navigation.NavHostController
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R

@Composable
internal fun NavigateBackButtonContent(navHostController: NavHostController) =
    IconButton(onClick = NavigateBackAction(navHostController)) {
        Icon(Icons.Filled.ArrowBack, stringResource(id = R.string.cd_back))
    }
