/*
 * Formats up to 10 typed digits for display as groups of three, three and four joined by '-', and
 * maps cursor offsets between the raw and the dashed text, so "1234567890" shows as
 * "123-456-7890".
 */
package com.selderia.mobile.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class GroupedTextTransformation : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        var out = ""

        // Limit to 10 digits
        val trimmed = if (text.text.length >= 10) text.text.substring(0..9) else text.text

        // insert custom separator (-)
        trimmed.forEachIndexed { i, ch ->
            out += ch
            // Indexes 2 and 5 get a dash after them; index 8 is skipped so the last group keeps
            // four digits.
            if (i % 3 == 2 && i != 8)
                out += "-"
        }
        return TransformedText(AnnotatedString(out), GroupedOffsetMapping())
    }
    class GroupedOffsetMapping : OffsetMapping {
        override fun transformedToOriginal(offset: Int): Int {
            return when {
                offset <= 2 -> offset
                offset <= 6 -> offset - 1
                offset <= 12 -> offset - 2
                else -> 10
            }
        }
        override fun originalToTransformed(offset: Int): Int {
            return  when {
                offset <= 2 -> offset             // 2 -> 2
                offset <= 5 -> offset + 1
                // Original offset 7, just after the '7', maps to 9 in "123-456-7890", and
                // transformedToOriginal maps 9 back to 7.
                offset <= 10 -> offset + 2
                else -> 12
            }
        }
    }
}
