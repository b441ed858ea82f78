/*
 * Builds one line of text whose tail is styled and tappable, and forwards only the taps that land
 * on that tail.
 */
package com.selderia.mobile.presentation.ui.composables

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

/**
 * A plain label followed by a tappable label in the primary colour ("Don't have an account? Sign
 * up"); an empty [text] shows only the tappable part. [onClick] gets the tapped character offset
 * and is called only for taps on the tappable part.
 */
@Composable
fun ClickableLabel(
    modifier: Modifier = Modifier,
    text: String,
    clickableText: String,
    onClick: (Int) -> Unit,
) {
    // The plain text comes first, so the tappable part starts at offset text.length. For example,
    // "Have one? " (10 characters) followed by "Log in" makes offsets 10 to 15 tappable.
    val label = buildAnnotatedString {
        append(text)
        withStyle(SpanStyle(color = MaterialTheme.colors.primary, fontWeight = FontWeight.SemiBold)) {
            append(clickableText)
        }
    }
    // Taps at offsets before text.length are dropped. The offset passed on counts from the start
    // of the whole string, not from the start of clickableText.
    ClickableText(
        text = label,
        modifier = modifier,
        style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.onBackground),
        onClick = { offset -> if (offset >= text.length) onClick(offset) },
    )
}
