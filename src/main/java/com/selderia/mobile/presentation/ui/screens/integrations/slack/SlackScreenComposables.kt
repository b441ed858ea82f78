package com.selderia.mobile.presentation.ui.screens.integrations.slack

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Object to hold composable lambdas for SlackScreen.
 */
object SlackScreenComposables {

    /**
     * Composable lambda for the title text.
     */
    var lambda1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            253509739,
            false,
            SlackTitleText
        )

    /**
     * Composable lambda for the back icon.
     */
    var lambda2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -569178871,
            false,
            SlackBackButton
        )
}
