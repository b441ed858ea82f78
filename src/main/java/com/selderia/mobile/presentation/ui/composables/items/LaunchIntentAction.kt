package com.selderia.mobile.presentation.ui.composables.items

import android.content.Intent
import androidx.activity.result.a_2
import d.j_2

internal class LaunchIntentAction(
    private val launcher: j_2<Intent, a_2>,
    private val intent: Intent,
) : () -> Unit {
    override fun invoke() = launcher.a(intent)
}
