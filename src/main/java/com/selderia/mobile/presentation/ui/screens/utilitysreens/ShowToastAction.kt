/*
 * Builds a callback that shows a short toast with the image_saved_successfully text, resolved from
 * the held context on each call.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import android.content.Context
import android.widget.Toast
import com.selderia.mobile.R

class ShowToastAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        // Toast.makeText throws on a thread without a prepared Looper, so invoke belongs on the
        // main thread.
        Toast.makeText(
            /* context = */
            context,
            /* text = */
            context.getText(R.string.image_saved_successfully),
            /* duration = */
            Toast.LENGTH_SHORT
        ).show()
    }
}
