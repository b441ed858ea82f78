/*
 * Opens the privacy policy in whatever app handles web links, using the URL stored as a string
 * resource.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.selderia.mobile.R

class OpenPrivacyPolicyUrlAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        // The link is read from resources on each tap, so it follows the current locale's
        // resources.
        val privacyPolicyUrl = context.getString(R.string.privacy_policy_link)
        val webpage: Uri = Uri.parse(privacyPolicyUrl)
        val privacyPolicyIntent = Intent(Intent.ACTION_VIEW, webpage)
        // If no installed app can handle the view intent, startActivity throws
        // ActivityNotFoundException to the caller.
        context.startActivity(privacyPolicyIntent)
    }
}
