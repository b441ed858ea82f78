/*
 * Reacts to one-off social sign-in events: an error event shows its message in the screen's
 * snackbar, and a link event opens its link through an ACTION_VIEW intent.
 */
package com.selderia.mobile.presentation.ui.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material.ScaffoldState
import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.auth.SocialSignInEvent
import kotlinx.coroutines.flow.FlowCollector

class LoginEventCollector(
    private val scaffoldState: ScaffoldState,
    private val context: Context
): FlowCollector<SocialSignInEvent> {
    override suspend fun emit(value: SocialSignInEvent) {
        // Event types other than these two are ignored.
        if (value is SocialSignInEvent.SocialSignInError) {
            scaffoldState.snackbarHostState.showSnackbar(value.message)
        } else if (value is SocialSignInEvent.SocialSignInLink) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(value.link))
            // startActivity throws when no installed app can handle the link, so that failure
            // becomes a snackbar message instead of a crash.
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                scaffoldState.snackbarHostState.showSnackbar(
                    context.getString(R.string.no_browser_installed)
                )
            }
        }
    }
}
