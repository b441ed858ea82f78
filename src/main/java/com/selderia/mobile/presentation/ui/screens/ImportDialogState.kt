/*
 * Gates the import-device-contacts screen on the contacts permission and names that screen's
 * dialogs. ContactsPermissionGate chooses one of three slots on each recomposition from the
 * permission status and from a saveable refusedOnce flag that only it writes.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale

/** Which dialog the import-device-contacts screen shows, if any. */
enum class ImportDialogState {
    NONE,
    IMPORT_SUCCESSFUL_DIALOG,
}

/**
 * Shows [content] once the permission is granted and the [rationale] (which offers the request)
 * before that. The platform reports no rationale both before the first request and after a
 * permanent refusal, and the state cannot tell them apart, so [permissionDenied] is only shown
 * once the permission has been requested in this composition and is still refused.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ContactsPermissionGate(
    contactsPermissionState: PermissionState,
    rationale: @Composable () -> Unit,
    permissionDenied: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    // Set once the rationale has been shown with a rationale flag, i.e. after one refusal.
    val refusedOnce = rememberSaveable { mutableStateOf(false) }
    when {
        contactsPermissionState.status.isGranted -> content()
        // A true rationale flag means the user has refused at least once. Recording that here is
        // what later lets a not-granted, no-rationale status be read as a permanent refusal.
        contactsPermissionState.status.shouldShowRationale -> {
            refusedOnce.value = true
            rationale()
        }
        // This is reached only with no grant and no rationale. After a recorded refusal it is the
        // permanent refusal; before one it is the first request, which falls through to the
        // rationale below.
        refusedOnce.value -> permissionDenied()
        else -> rationale()
    }
}
