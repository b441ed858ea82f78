/*
 * Holds the preferences and a referrer client built from the context; both are internal so the
 * fetch extension and the state callback can reach them.
 */
package com.selderia.mobile.utils.providers

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.selderia.mobile.data.local.preferences.DevicePreferences

class InstallReferrerProvider(
    private val context: Context,
    internal val devicePreferences: DevicePreferences,
) {
    internal var referrerClient: InstallReferrerClient = InstallReferrerClient.newBuilder(context).build()
}
