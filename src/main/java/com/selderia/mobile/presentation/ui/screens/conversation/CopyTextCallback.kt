/*
 * Copies the given text to the clipboard through copyToClipboard, and a null text does nothing.
 */
package com.selderia.mobile.presentation.ui.screens.conversation

import android.content.Context
import com.selderia.mobile.utils.copyToClipboard

internal class CopyTextCallback(
    private val context: Context,
) : (String?) -> Unit {
    override fun invoke(text: String?) {
        text?.let { it.copyToClipboard(context) }
    }
}
