/*
 * Builds a line of text where only the second part responds to taps, and passes the tapped
 * character offset, not the text, to the caller.
 */
package com.selderia.mobile.presentation.ui.composables

import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

@Composable
fun ClickableText(
    modifier: Modifier,
    nonClickableText: String,
    clickableText: String,
    nonClickableTextStyle: TextStyle = MaterialTheme.typography.body2,
    clickableTextStyle: TextStyle = MaterialTheme.typography.body2.copy(
        color = MaterialTheme.colors.primary,
        fontWeight = FontWeight.SemiBold
    ),
    onClick: (Int) -> Unit
) {
    val annotatedText = buildAnnotatedString {

        //base non clickable component
        withStyle(nonClickableTextStyle.toSpanStyle()) {
            append(nonClickableText)
        }

        // The "click" annotation covers the clickable text plus a trailing space; after 17 plain
        // characters, "Log in " covers offsets 17 to 23.
        pushStringAnnotation("click", "$clickableText ")
        withStyle(clickableTextStyle.toSpanStyle(), {
            append("$clickableText ")
        })
        pop()
    }
    Row(modifier = modifier) {
        ClickableText(
            text = annotatedText, onClick = { offset ->
                annotatedText.getStringAnnotations("click", offset, offset)
                    .forEach {
                        // Only one annotation is pushed, so this fires once per tap inside it and
                        // never for taps on the plain part.
                        onClick(offset)
                    }
            }
        )
    }
}
