/*
 * Shows the chosen ringtone's title with a play/pause toggle and lets the user pick a new one
 * through the system ringtone picker. The view model holds all state: the stored uri, the resolved
 * Ringtone, its title and a playing flag. A picked uri goes from the activity result into a save
 * coroutine on the view model's scope. Whenever the view model's uri state changes, an effect
 * resolves it through RingtoneManager and pushes the title and Ringtone back. When the Ringtone
 * instance changes or the screen leaves, stopRingtone is called.
 */
package com.selderia.mobile.presentation.ui.screens.settings.generalsettings

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import android.app.Activity
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.settings.general.RingtoneSettingsViewModel
import com.selderia.mobile.presentation.viewmodels.settings.general.SaveRingtoneExceptionHandler
import com.selderia.mobile.presentation.viewmodels.settings.general.saveRingtoneUriCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

@Composable
fun RingtoneSettingsScreen(
    navHostController: NavHostController,
    model: RingtoneSettingsViewModel = hiltViewModel(),
) {
    val context = LocalContext.current

    // Both values are read during composition, and the play button's click handler uses these
    // captured copies, so it toggles from the state as of the last recomposition.
    val ringtoneState = model.selectedRingtone.value
    val isRingtonePlaying = model.isRingtonePlaying.value

    // The launcher is remembered, so it survives recomposition. The callback acts only on
    // RESULT_OK, so cancelling the picker leaves the saved ringtone untouched.
    val ringtonePickerLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data!!
            // The picked uri may be null, and converting a null uri below yields the text "null".
            val uri = data.getParcelableExtra<Uri?>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
            RegistryHelper.logDebug("GeneralSettingsScreen: ", uri?.path.toString(), "GeneralSettingsScreen")
            val ringtoneUri = uri.toString()

            // This runs on the view model's scope rather than a composition scope, so the save
            // keeps running if this screen leaves composition first.
            model.viewModelScope.launch(
                SaveRingtoneExceptionHandler(CoroutineExceptionHandler.Key),
            ) { model.saveRingtoneUriCoroutine(ringtoneUri) }
        }
    }
    val ringtoneUriState = model.selectedRingtoneUriState.value

    // Keyed on the uri state, so each newly stored uri cancels any running lookup and resolves the
    // title and Ringtone again.
    LaunchedEffect(key1 = ringtoneUriState) {
        // Nothing is shown until the saved (or default) uri has been read; the effect runs again then.
        val uri: Uri = model.selectedRingtoneUriState.value ?: return@LaunchedEffect
        val ringtone = RingtoneManager.getRingtone(
            context,
            uri,
        )
        // The display name and then a second Ringtone for the same uri go to the view model.
        // Storing that new instance changes ringtoneState, which restarts the DisposableEffect
        // below.
        val name = ringtone.getTitle(context)
        model.setSelectedRingtoneTitle(name)
        model.setSelectedRingtone(RingtoneManager.getRingtone(context, uri))
    }

    // For the outgoing key, onDispose runs before the new effect, so the previous Ringtone is
    // stopped through the view model when it is replaced or the screen is removed.
    DisposableEffect(key1 = ringtoneState) {
        onDispose {
            model.stopRingtone()
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        topBar = {
            TopAppBar(
                title = GeneralSettingsComposables.titleComposable,
                navigationIcon = {
                    IconButton(onClick = { navHostController.popBackStack() }) {
                        GeneralSettingsComposables.backIconComposable()
                    }
                },
                backgroundColor = MaterialTheme.colors.background,
            )
        },
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = model.selectedRingtoneTitle.value,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.body2,
                )
                // Flips the flag first, then drives the Ringtone directly, and only the flag and
                // icon change while no Ringtone is resolved. Example: with isRingtonePlaying
                // false, a tap sets it true, calls play and swaps the icon to pause.
                IconButton(onClick = {
                    if (isRingtonePlaying) {
                        model.setRingtonePlaying(false)
                        ringtoneState?.stop()
                    } else {
                        model.setRingtonePlaying(true)
                        ringtoneState?.play()
                    }
                }, modifier = Modifier.size(32.dp)) {
                    Icon(
                        painter = painterResource(id = if (isRingtonePlaying) R.drawable.ic_pause else R.drawable.ic_play),
                        contentDescription = "play",
                        tint = Color.Unspecified,
                    )
                }
            }
            TextButton(
                onClick = {
                    // Opens the system ringtone picker with the current selection preselected
                    val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
                    intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, model.selectedRingtoneUriState.value)
                    ringtonePickerLauncher.launch(intent)
                },
                modifier = Modifier.fillMaxWidth(1f),
                contentPadding = PaddingValues(16.dp, 12.dp, 16.dp, 12.dp),
            ) {
                // The TextButton content runs in a RowScope, which is passed as the receiver that
                // the shared label needs.
                GeneralSettingsComposables.buttonLabelComposable(this)
            }
        }
    }
}
