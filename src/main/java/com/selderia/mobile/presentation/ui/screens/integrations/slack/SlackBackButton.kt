package com.selderia.mobile.presentation.ui.screens.integrations.slack

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import kotlin.jvm.internal.Lambda

/**
 * Object implementing the composable lambda for the back icon in SlackScreen.
 */
object SlackBackButton : Lambda(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // contentDescription is a fixed literal, so screen readers announce it in every locale.
        Icon(
            painter = painterResource(2131230971),
            contentDescription = "BACK",
            tint = MaterialTheme.colors.h()
        )
    }
}
