/*
 * Shows a short toast with the coming_soon_message string resource, wrapped as a no-argument
 * callback.
 */
package com.selderia.mobile.presentation.ui.screens

import android.content.Context
import android.widget.Toast
import com.selderia.mobile.R

private class ShowToastAction(
    private val context: Context,
) : () -> Unit {

    override fun invoke() {
        Toast.makeText(
            context,
            context.getText(R.string.coming_soon_message),
            Toast.LENGTH_SHORT,
        ).show()
    }
}
