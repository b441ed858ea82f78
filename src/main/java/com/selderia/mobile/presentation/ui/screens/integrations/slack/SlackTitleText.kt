package com.selderia.mobile.presentation.ui.screens.integrations.slack

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import kotlin.jvm.internal.Lambda

/**
 * Object implementing the composable lambda for the title in SlackScreen.
 *
 * Displays the title text with specified typography and string resource.
 */
object SlackTitleText : Lambda(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val typographyKey = MaterialTheme.typography
        // The title comes from a resource id rather than a literal, so it follows the device
        // locale.
        Text(
            text = stringResource(2131886779),
            style = typographyKey.b
        )
    }
}
