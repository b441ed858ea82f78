/*
 * Shows each ShowToastMessage event from the flow as a short Android toast with its message, and
 * ignores every other kind of event.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import android.content.Context
import android.widget.Toast
import com.selderia.mobile.presentation.viewmodels.auth.ToastEvent
import kotlinx.coroutines.flow.FlowCollector

class ErrorToastCollector(private val context: Context) : FlowCollector<ToastEvent> {
    override suspend fun emit(value: ToastEvent) {
        if (value is ToastEvent.ShowToastMessage) {
            Toast.makeText(context, value.message, Toast.LENGTH_SHORT).show()
        }
    }
}
