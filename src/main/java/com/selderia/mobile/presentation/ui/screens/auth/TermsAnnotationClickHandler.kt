/*
 * Click handler for the terms text: for the tapped character offset, it finds annotations tagged
 * "terms of service" or "privacy policy" and launches the matching intent.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import androidx.compose.ui.text.AnnotatedString
import android.content.Context
import android.content.Intent
import android.util.Log
import kotlin.jvm.internal.Lambda

class TermsAnnotationClickHandler(
    private val annotatedText: AnnotatedString,
    private val context: Context,
    private val intentTerms: Intent,
    private val intentPolicy: Intent,
) : Lambda<Unit>(1), (Int) -> Unit {
    /**
     * The range offset..offset matches only annotations covering the tapped character; both tags
     * are checked, and a tap outside either does nothing.
     */
    override fun invoke(offset: Int) {
        // Handle "Terms of Service" clickable area
        annotatedText.getStringAnnotations("terms of service", offset, offset).firstOrNull()?.let { annotation ->
            Log.d(
                "Clicked URL",
                annotation.item
            )
            context.startActivity(intentTerms)
        }

        // Handle "Privacy Policy" clickable area
        annotatedText.getStringAnnotations("privacy policy", offset, offset).firstOrNull()?.let { annotation ->
            Log.d(
                "Clicked URL",
                annotation.item
            )
            context.startActivity(intentPolicy)
        }
    }

}
