package com.selderia.mobile.presentation.ui.screens.integrations.slack

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import kotlin.jvm.internal.Lambda

/**
 * Object implementing the composable lambda for the title in SlackSubScreen.
 *
 * Displays the title text with specified typography and string resource.
 */
object SlackSubTitleText : Lambda(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val typographyKey = MaterialTheme.typography
        // This uses a different string resource from SlackTitleText but the same typography slot.
        Text(
            text = stringResource(2131886813),
            style = typographyKey.b
        )
    }
}
