/*
 * Turns a message string into selectable rich text by splitting it on spaces and tagging each word
 * as "email", "url", "phone", "mention" or "text", with the word itself as the annotation value.
 * Taps go to the handler built from the same annotated string.
 */
package com.selderia.mobile.presentation.ui.composables.teamchat.conversation

import androidx.compose.ui.text.font.FontWeight
import android.util.Patterns
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.selderia.mobile.utils.isValidEmail

@Composable
fun LinkifiedText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle
) {
    val annotatedString = buildAnnotatedString {
        val delimiter = " "
        // Only single spaces split the text, so repeated spaces give empty words and words joined
        // by a newline are tested as one token: "call  me" yields ["call", "", "me"].
        val words = text.split(delimiter)
        words.forEach { word ->
            when {
                // Branches are tried in order and the first match wins, so a word passing both the
                // email and URL checks is tagged "email" only.
                isValidEmail(word) -> {
                    pushStringAnnotation(tag = "email", annotation = word)
                    withStyle(
                        style = SpanStyle(
                            fontWeight = FontWeight.Bold,
                            textDecoration = TextDecoration.Underline
                        )
                    ) {
                        append(word)
                    }
                    pop()
                }
                // The isBlank guard keeps empty words from repeated spaces out of the URL and
                // phone checks.
                !word.isBlank() && Patterns.WEB_URL.matcher(word).matches() -> {
                    pushStringAnnotation(tag = "url", annotation = word)
                    withStyle(
                        style = SpanStyle(
                            fontWeight = FontWeight.Bold,
                            textDecoration = TextDecoration.Underline
                        )
                    ) {
                        append(word)
                    }
                    pop()
                }
                !word.isBlank() && Patterns.PHONE.matcher(word).matches() -> {
                    pushStringAnnotation(tag = "phone", annotation = word)
                    withStyle(
                        style = SpanStyle(
                            fontWeight = FontWeight.Bold,
                            textDecoration = TextDecoration.Underline
                        )
                    ) {
                        append(word)
                    }
                    pop()
                }
                // Any "@" word that matched none of the patterns above counts as a mention, even a
                // lone "@".
                word.startsWith("@") -> {
                    pushStringAnnotation(tag = "mention", annotation = word)
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Black)) {
                        append(word)
                    }
                    pop()
                }
                else -> {
                    pushStringAnnotation(tag = "text", annotation = word)
                    append(word)
                    pop()
                }
            }
            // The space goes after every word and outside any annotation, so "hi @bob" becomes "hi
            // @bob " with the mention covering offsets 3 to 7 only.
            append(delimiter)
        }
    }

    SelectionContainer(modifier = modifier) {
        // The annotated string is rebuilt on each recomposition but compared by value, so the
        // remembered handler is recreated only when the text changes.
        ClickableText(
            text = annotatedString,
            style = style,
            onClick = remember(annotatedString) { AnnotatedTextClickHandler(annotatedString) }
        )
    }

}
