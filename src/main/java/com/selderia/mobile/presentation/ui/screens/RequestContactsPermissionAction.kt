/*
 * Wraps the Accompanist permission request in a function object for a button click. The outcome
 * comes back through the PermissionState's status, not from this call.
 */
package com.selderia.mobile.presentation.ui.screens

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState

/** Requests the contacts permission. */
@OptIn(ExperimentalPermissionsApi::class)
class RequestContactsPermissionAction(private val contactsPermissionState: PermissionState) :
    () -> Unit {
    override fun invoke() {
        contactsPermissionState.launchPermissionRequest()
    }
}
