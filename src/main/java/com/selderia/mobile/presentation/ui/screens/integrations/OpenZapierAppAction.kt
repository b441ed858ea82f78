/*
 * Click handler that opens a fixed Zapier page through an ACTION_VIEW intent, so the system
 * chooses which browser or app displays it.
 */
package com.selderia.mobile.presentation.ui.screens.integrations

import android.content.Context
import android.content.Intent
import android.net.Uri

class OpenZapierAppAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://zapier.com/app/zaps"),
            ),
        )
    }
}
