package com.selderia.mobile.presentation.ui.screens.auth

import A0.b_2
import android.content.Context
import android.content.Intent
import android.util.Log
import kotlin.jvm.internal.Lambda

class TermsAnnotationClickHandler(
    private val annotatedText: b_2,
    private val context: Context,
    private val intentTerms: Intent,
    private val intentPolicy: Intent,
) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(offset: Int) {
        // Handle "Terms of Service" clickable area
        annotatedText.a(offset, offset, "terms of service").firstOrNull()?.let { annotation ->
            Log.d(
                "Clicked URL",
                annotation.a
            )
            context.startActivity(intentTerms)
        }

        // Handle "Privacy Policy" clickable area
        annotatedText.a(offset, offset, "privacy policy").firstOrNull()?.let { annotation ->
            Log.d(
                "Clicked URL",
                annotation.a
            )
            context.startActivity(intentPolicy)
        }
    }

}
