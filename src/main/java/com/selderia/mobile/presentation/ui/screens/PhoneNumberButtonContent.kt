/*
 * Produces the row content of a phone-number button: one line of text in the theme's onSurface
 * color, start-aligned.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

fun PhoneNumberButtonContent(
    phoneNumber: String,
): @Composable RowScope.() -> Unit = {
        run {
            // A fraction of 1.0 gives the text the whole row width, so start alignment pins it to
            // the leading edge.
            val f = Modifier.fillMaxWidth(1.0f)
            Text(
                phoneNumber,
                f,
                MaterialTheme.colors.onSurface,
                textAlign = TextAlign.Start,
            )
        }
}
