package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Colors
import androidx.compose.material.LocalColors
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

/**
 * Button content that shows a phone number aligned to the start of the row.
 */
class PhoneNumberButtonContent(
    private val phoneNumber: String,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        buttonScope: RowScope,
        composer: Composer,
        intValue: Int,
    ) {
        // The row scope and composer flags decide skipping. Content is re-emitted unless both say
        // nothing changed.
        if ((intValue and 0x51) != 16 || !composer.skipping) {
            // Full width makes TextAlign.Start place the number at the button's leading edge, not
            // centred.
            val f = Modifier.fillMaxWidth(1.0f)
            // Text colour comes from the current theme's colours, so it follows theme changes.
            val composerValue = composer.consume(LocalColors) as Colors
            Text(
                phoneNumber,
                f,
                composerValue.g(),
                0L,
                null,
                null,
                null,
                0L,
                null,
                TextAlign.Start,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                48,
                0,
                130552,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
