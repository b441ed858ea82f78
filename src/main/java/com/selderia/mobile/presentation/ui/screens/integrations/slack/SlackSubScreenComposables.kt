package com.selderia.mobile.presentation.ui.screens.integrations.slack

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Object to hold composable lambdas for SlackSubScreen.
 */
object SlackSubScreenComposables {

    /**
     * Composable lambda for the title text.
     */
    var lambda1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -302822817,
            false,
            SlackSubTitleText
        )

    /**
     * Composable lambda for the back icon.
     */
    var lambda2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            182164605,
            false,
            SlackSubBackButton
        )
}
