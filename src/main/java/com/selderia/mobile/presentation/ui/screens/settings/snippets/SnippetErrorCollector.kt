/*
 * Turns error events from the snippets event flow into snackbar messages, resolving each event's
 * string resource through the given context. It is passed to a flow's collect call.
 */
package com.selderia.mobile.presentation.ui.screens.settings.snippets

import android.content.Context
import androidx.compose.material.ScaffoldState
import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewEvent
import kotlinx.coroutines.flow.FlowCollector

class SnippetErrorCollector(
    private val scaffoldState: ScaffoldState,
    private val context: Context,
) : FlowCollector<SnippetsViewEvent> {
    override suspend fun emit(value: SnippetsViewEvent) {
        // Any other event type is ignored, so non-error events show nothing.
        if (value is SnippetsViewEvent.ErrorEvent) {
            // showSnackbar suspends until the snackbar is dismissed, so this collector takes no
            // further event until then.
            scaffoldState.snackbarHostState.showSnackbar(
                context.getString(value.errorMessageId),
            )
        }
    }
}
