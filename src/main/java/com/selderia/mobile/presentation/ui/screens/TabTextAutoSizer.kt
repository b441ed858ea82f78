/*
 * Layout callback that shrinks the tab text size by ten percent whenever the last line comes out
 * ellipsized.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.TextUnit
import kotlin.jvm.internal.Lambda

class TabTextAutoSizer(private val setMinTabTextSize: Function1<TextUnit, Unit>, private val minTabTextSize: TextUnit): Lambda<Unit>(1), Function1<TextLayoutResult, Unit> {
    override fun invoke(textLayoutResult: TextLayoutResult) {
        // Check if the text overflows
        val lastLineIndex = textLayoutResult.lineCount - 1
        // Example: with minTabTextSize 20.sp an ellipsized layout sets 18.sp, while text that fits
        // leaves the size unchanged.
        if (textLayoutResult.isLineEllipsized(lastLineIndex)) {
            // Text overflows, let's reduce the font size!
            setMinTabTextSize.invoke(minTabTextSize * 0.9f)
        }
    }
}
