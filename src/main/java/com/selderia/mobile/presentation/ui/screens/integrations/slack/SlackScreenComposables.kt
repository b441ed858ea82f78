package com.selderia.mobile.presentation.ui.screens.integrations.slack

import androidx.compose.runtime.Composable

/**
 * Object to hold composable lambdas for SlackScreen.
 */
object SlackScreenComposables {

    /**
     * Composable lambda for the title text.
     */
    var lambda1: @Composable () -> Unit = { SlackTitleText() }

    /**
     * Composable lambda for the back icon.
     */
    var lambda2: @Composable () -> Unit = { SlackBackButton() }
}
