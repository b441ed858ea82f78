/*
 * Handles a click at a character offset in annotated text by looking up the string annotations
 * that cover that offset under the tags url, email, phone and text, in that order. Every matching
 * annotation fires its action, so overlapping annotations can trigger several. Links and email
 * addresses start activities from the given Context, phone numbers go to callPhoneNumber and text
 * annotations go to onLongPress.
 */
package com.selderia.mobile.presentation.ui.composables.conversation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.ui.text.AnnotatedString
import androidx.core.net.toUri

class LinkifyClickLambda(
    private val annotatedText: AnnotatedString,
    private val context: Context,
    private val callPhoneNumber: (String, Boolean) -> Unit,
    private val onLongPress: () -> Unit
) : (Int) -> Unit {
    override fun invoke(offset: Int) {

        annotatedText
            .getStringAnnotations(tag = "url", start = offset, end = offset)
            .forEach { annotation ->
                try {
                    var url = annotation.item
                    if (!url.startsWith("http://") && !url.startsWith("https://"))
                        url = "http://$url"
                    Log.d("Clicked URL", annotation.item)
                    val webpage: Uri = url.toUri()

                    val intent = Intent(Intent.ACTION_VIEW, webpage).apply {
                        addCategory(Intent.CATEGORY_BROWSABLE)
                    }
                    // If no activity can handle the intent, the exception is caught and the click
                    // does nothing.
                    context.startActivity(intent)
                } catch (_: Exception) {

                }

            }

        annotatedText
            .getStringAnnotations(tag = "email", start = offset, end = offset)
            .forEach { annotation ->
                Log.d("email is", annotation.item)
                // The address is put in EXTRA_EMAIL with a bare mailto: URI, and the chooser lets
                // the user pick the mail app.
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = "mailto:".toUri()
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(annotation.item))
                }

                try {
                    context.startActivity(Intent.createChooser(intent, "Choose Email Client..."))
                } catch (_: Exception) {
                }
            }
        annotatedText
            .getStringAnnotations(tag = "phone", start = offset, end = offset)
            .forEach { annotation ->
                Log.d("phone is", annotation.item)

                callPhoneNumber(annotation.item, false)
            }

        annotatedText
            .getStringAnnotations(tag = "text", start = offset, end = offset)
            .forEach { annotation ->
                onLongPress()
            }

    }
}
