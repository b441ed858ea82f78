/*
 * Zero-argument action that copies its fixed text to the clipboard through the given context each
 * time it is invoked.
 */
package com.selderia.mobile.presentation.ui.screens

import android.content.Context
import com.selderia.mobile.utils.copyToClipboard
import kotlin.jvm.internal.Lambda

internal class CopyTextAction(
    private val context: Context,
    private val text: String,
) : Lambda<Unit>(0),
    () -> Unit {
    override operator fun invoke() {
        text.copyToClipboard(context)
    }
}
