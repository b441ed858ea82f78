/*
 * Logs, for a tapped character offset, the first string annotation tagged "url", "email" or
 * "phone" that covers it. Implementing (Int) -> Unit lets an instance be passed directly as an
 * offset-based click callback.
 */
package com.selderia.mobile.presentation.ui.composables.teamchat.conversation

import android.util.Log
import androidx.compose.ui.text.AnnotatedString

class AnnotatedTextClickHandler(
    private val annotatedText: AnnotatedString
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        // Each tag is checked separately, so an offset covered by several tags logs once per tag.
        // Only the first match of a tag is used. Passing offset as both start and end selects the
        // annotations whose range includes that character.
        annotatedText
            .getStringAnnotations("url", start = offset, end = offset)
            .firstOrNull()
            ?.let {
                Log.d("Clicked URL", it.item)
            }

        annotatedText
            .getStringAnnotations("email", start = offset, end = offset)
            .firstOrNull()
            ?.let {
                Log.d("Clicked Email", it.item)
            }

        annotatedText
            .getStringAnnotations("phone", start = offset, end = offset)
            .firstOrNull()
            ?.let {
                Log.d("Clicked Phone", it.item)
            }
    }
}
