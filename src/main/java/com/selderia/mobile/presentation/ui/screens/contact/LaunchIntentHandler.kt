/*
 * Adapter that hands each Intent it receives to the activity-result launcher, so the outcome
 * arrives in that launcher's registered callback. StartImageCropAction gives it to the image
 * picker.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import kotlin.jvm.internal.Lambda

internal class LaunchIntentHandler(private val startForResult: ManagedActivityResultLauncher<Intent, ActivityResult>) : Lambda<Unit>(1), Function1<Intent, Unit> {
    override fun invoke(intent: Intent) {
        startForResult.launch(intent)
    }
}
