/*
 * Handles the permissions a voice call needs: askPermissionsForCalls builds the list for the
 * running SDK and either requests it at once or first explains it in a dialog, hasCallPermissions
 * checks the grants, and showPermissionSettingsDialog sends the user to the app's system settings
 * page. Both dialogs cancel the same way, calling the optional onCancel and then finishing the
 * activity. Request results come back to the activity under CALLS_PERMISSIONS_REQUEST_CODE.
 */
@file:JvmName("CallPermissions")

package com.selderia.mobile.twiliovoice

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import com.selderia.mobile.R

/**
 * ActivityCompat hands this code back with the results, so the activity can tell this request
 * apart from others.
 */
const val CALLS_PERMISSIONS_REQUEST_CODE = 356

fun askPermissionsForCalls(onCancel: (() -> Unit)?, activity: Activity) {
    val permissionsList = arrayListOf<String>()
    permissionsList.add(Manifest.permission.RECORD_AUDIO)
    permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
    permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    // SDK_INT above R means API level S or later, which is where BLUETOOTH_CONNECT exists and
    // where hasCallPermissions checks it.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
        permissionsList.add(Manifest.permission.BLUETOOTH_CONNECT)
    }
    // Above S_V2 means TIRAMISU or later, the same range in which hasCallPermissions checks
    // POST_NOTIFICATIONS.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
        permissionsList.add(Manifest.permission.POST_NOTIFICATIONS)
    }
    Log.d("Permissions.Kt", "askPermissionForCallsDialog: $permissionsList")

    // One flag per permission: the flag is true when the user denied that permission before
    // without opting out of further prompts, and false both before the first request and after a
    // permanent denial.
    val showRationale = permissionsList.map { permission ->
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
            .also { Log.d("Permissions.Kt", "askPermissionForCallsDialog: $permission shouldShowRequestRational $it") }
    }

    if (showRationale.isNotEmpty()) {
        // With no flag set, the system prompt appears immediately; if even one flag is true, the
        // explanation dialog comes first and the request only follows its positive button.
        if (showRationale.none { it }) {
            ActivityCompat.requestPermissions(activity, permissionsList.toTypedArray(), CALLS_PERMISSIONS_REQUEST_CODE)
        } else {
            // show dialog
            Log.d("Permissions.Kt", "askPermissionForCallsDialog: showDialog $permissionsList")
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(activity.getString(R.string.resource_voip_title))
                .setMessage(activity.getString(R.string.resource_voip_permissions))
                .setPositiveButton(R.string.app_popup_okay) { _, _ -> ActivityCompat.requestPermissions(activity, permissionsList.toTypedArray(), CALLS_PERMISSIONS_REQUEST_CODE) }
                .setNegativeButton(R.string.app_popup_cancel) { _, _ ->
                    onCancel?.let { it() }
                    activity.finish()
                }
            builder.create().show()
        }
    } else {
        ActivityCompat.requestPermissions(activity, permissionsList.toTypedArray(), CALLS_PERMISSIONS_REQUEST_CODE)
    }
}

fun hasCallPermissions(context: Context): Boolean {
    // Starts from RECORD_AUDIO and ANDs in each further check, so one missing grant makes the
    // result false; for example, on API 33 storage is skipped, but RECORD_AUDIO, BLUETOOTH_CONNECT
    // and POST_NOTIFICATIONS must all be granted.
    var hasPermissions = context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PERMISSION_GRANTED
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        hasPermissions = hasPermissions && context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PERMISSION_GRANTED
        hasPermissions = hasPermissions && context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PERMISSION_GRANTED
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        hasPermissions = hasPermissions && context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PERMISSION_GRANTED
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        hasPermissions = hasPermissions && context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PERMISSION_GRANTED
    }
    return hasPermissions
}

fun showPermissionSettingsDialog(onCancel: (() -> Unit)?, activity: Activity) {
    // Back presses and taps outside cannot dismiss this dialog, so the user must choose a button.
    AlertDialog.Builder(activity).setTitle(activity.getString(R.string.resource_voip_title))
        .setMessage(activity.getString(R.string.resource_voip_permissions_settings))
        .setPositiveButton(R.string.app_popup_okay) { _, _ ->
            val uri: Uri = Uri.Builder().scheme("package").opaquePart(activity.packageName).build()
            // A package: Uri built from the app's own package name opens this app's details
            // screen, where the user can grant the permissions by hand.
            activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri))
        }.setNegativeButton(R.string.app_popup_cancel) { _, _ ->
            onCancel?.let { it() }
            activity.finish()
        }.setCancelable(false).create().show()
}
