/*
 * Renders a top-bar login button that starts a Facebook SDK login, and the isInstagram flag picks
 * both the icon and the permission set. On tap it fires a linking-start tracking event through the
 * view model, logs the SDK's current session out, then opens login with the given callback
 * manager. The login result arrives through the callbacks registered on that manager.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import android.content.Context
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Facebook
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.settings.FacebookViewModel
import com.selderia.mobile.presentation.viewmodels.settings.trackStartLinkingEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

@Composable
internal fun RowScope.FacebookLoginTopBarContent(
    facebookViewModel: FacebookViewModel,
    context: Context,
    callbackManager: CallbackManager,
    isInstagram: Boolean
) {
    // The tracking call runs in its own coroutine on the view model's scope, so logout and login
    // start at once without waiting for it. The context is cast to ActivityResultRegistryOwner
    // only when the button is tapped. A context that is not one composes without error but throws
    // ClassCastException on the tap.
    TextButton(
        onClick =
            {
                facebookViewModel.viewModelScope.launch { facebookViewModel.trackStartLinkingEvent() }
                // Clear any previous session before starting a new login
                LoginManager.getInstance().logOut()
                LoginManager.getInstance().logIn(
                    context as ActivityResultRegistryOwner,
                    callbackManager,
                    if (isInstagram) {
                        getInstagramPermissions()
                    } else {
                        getFacebookPermissions()
                    }
                )
            }
    ) {
        // This is the same flag that chose the permissions above, so the shown icon always matches
        // the scopes being requested.
        if (isInstagram) {
            Icon(
                painter = painterResource(id = R.drawable.ic_instagram_outline),
                contentDescription = ""
            )
        } else {
            val facebookIcon = Icons.Filled.Facebook

            Icon(
                imageVector = facebookIcon,
                contentDescription = ""
            )
        }
        // Keeps a 6dp gap between the icon and the login label inside the button's row.
        Spacer(modifier = Modifier.width(6.dp))

        Text(text = stringResource(R.string.login))
    }
}
