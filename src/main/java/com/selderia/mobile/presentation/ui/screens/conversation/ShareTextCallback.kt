/*
 * Forwards the text, which may be null, to shareText with the held context.
 */
package com.selderia.mobile.presentation.ui.screens.conversation

import android.content.Context

internal class ShareTextCallback(
    private val context: Context,
) : (String?) -> Unit {
    override fun invoke(text: String?) {
        shareText(context, text)
    }
}
