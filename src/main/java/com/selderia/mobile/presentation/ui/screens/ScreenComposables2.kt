/*
 * Holds two shared composable lambdas for a top app bar: the app_title string padded by
 * spacing_medium in the theme's h2 style, and a 24dp ic_back icon tinted with the theme's primary
 * colour.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R

/**
 * As an object, the lambdas are created once and reused; string, dimension, drawable and theme
 * values are looked up each time a lambda runs in composition, so they follow the current
 * configuration and MaterialTheme.
 */
internal object ScreenComposables2 {
    /**
     * **Composable for the title of the top app bar.**
     */
    val toolbarTitleComposable: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.app_title),
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_medium)),
            style = MaterialTheme.typography.h2
        )
    }

    /**
     * **Composable for the back button of the top app bar.**
     */
    val backButtonComposable: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = "back",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.primary
        )
    }
}
