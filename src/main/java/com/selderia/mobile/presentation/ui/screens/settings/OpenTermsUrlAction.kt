/*
 * Opens the terms and conditions page through a view intent, using the URL stored as a string
 * resource.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.selderia.mobile.R

class OpenTermsUrlAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        val termsUrl = context.getString(R.string.terms_and_conditions_link)
        val webpage: Uri = Uri.parse(termsUrl)
        val termsIntent = Intent(Intent.ACTION_VIEW, webpage)
        // If no app handles the intent, ActivityNotFoundException propagates to the caller.
        context.startActivity(termsIntent)
    }
}
