/*
 * Turns a tap offset within annotated legal text into launching the matching prebuilt intent.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.ui.text.AnnotatedString

class LegalLinkClickHandler(
    private val annotatedText: AnnotatedString,
    private val context: Context,
    private val intentTerms: Intent,
    private val intentPolicy: Intent
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        // The query range starts and ends at the tapped character offset, so only annotations
        // covering that offset match. Each tag is checked on its own, so overlapping spans would
        // launch both activities.
        annotatedText.getStringAnnotations("terms of service", offset, offset).firstOrNull()?.let {
            Log.d("Clicked URL", it.item)
            // The prebuilt intent is started; the annotation's item is only logged.
            context.startActivity(intentTerms)
        }
        annotatedText.getStringAnnotations("privacy policy", offset, offset).firstOrNull()?.let {
            Log.d("Clicked URL", it.item)
            context.startActivity(intentPolicy)
        }
    }
}
