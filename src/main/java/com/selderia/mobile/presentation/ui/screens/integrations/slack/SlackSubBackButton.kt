package com.selderia.mobile.presentation.ui.screens.integrations.slack

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import kotlin.jvm.internal.Lambda

/**
 * Object implementing the composable lambda for the back icon in SlackSubScreen.
 */
object SlackSubBackButton : Lambda(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Uses the same drawable and tint as SlackBackButton, so the two back icons stay visually
        // identical.
        Icon(
            painter = painterResource(2131230971),
            contentDescription = "BACK",
            tint = MaterialTheme.colors.h()
        )
    }
}
