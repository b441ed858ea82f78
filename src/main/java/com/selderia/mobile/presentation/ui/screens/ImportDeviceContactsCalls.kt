/*
 * Connects the import-device-contacts screen to its view model and draws its fixed parts.
 * Extension properties expose the view model's selection state: a snapshot map of ticked contacts
 * keyed by contact id, and the select-all flag. Because both are snapshot state, composables that
 * read them recompose on change. The rest provides the top bar's title, an icon-with-label button
 * body, and the content shown once the contacts permission is refused for good. That content sends
 * the user to the app's system settings page.
 */
package com.selderia.mobile.presentation.ui.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FileDownload
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.contacts.ImportDeviceContactsViewModel

/** Device contacts ticked for import, by contact id. */
internal val ImportDeviceContactsViewModel.selectedContactsState: SnapshotStateMap<String, Boolean>
    get() = selectedContacts

/** The "select all" box of the import list. */
internal val ImportDeviceContactsViewModel.selectAllCheckboxState: MutableState<Boolean>
    get() = selectAllState

/** Download icon of the import action. */
internal val FeatherDownload: ImageVector get() = Icons.Outlined.FileDownload

/** Slot contents of the import-contacts top bar. */
internal object ImportContactsContents {
    /**
     * The title is read from string resources in composition, so it follows the device language.
     */
    val title: @Composable () -> Unit = {
        Text(text = stringResource(R.string.import_from_device))
    }
}

/** An icon with a label after it (content of a top-bar text button). */
@Composable
internal fun ActionButtonIconLabel(icon: ImageVector, label: Int) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The icon has no description because the label next to it already names the action.
        Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(modifier = Modifier.width(6.dp))
        // label is a string resource id, resolved here, not literal text.
        Text(text = stringResource(label))
    }
}

/**
 * Shown once the contacts permission was refused for good: the reason and a button that opens
 * the app's system settings, where it can still be granted.
 */
@Composable
internal fun PermissionDeniedContent(context: Context) {
    // The message and button are centred on the whole screen.
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = "The Read Contacts Permission was denied. Allow it in the app settings to import your device contacts.",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // ACTION_APPLICATION_DETAILS_SETTINGS with a "package:" URI of this app opens this app's
        // settings page. FLAG_ACTIVITY_NEW_TASK lets the start succeed when the given context
        // isn't an Activity.
        Button(onClick = {
            context.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }) {
            // The button's label comes from a string resource.
            Text(text = stringResource(R.string.resource_voip_permissions_settings))
        }
    }
}
