/*
 * Handles the result of connecting to the install referrer service: on success it reads the
 * referrer, saves it to device preferences and then closes the connection, while other results are
 * only logged. fetchInstallReferrer creates it with the provider and a scope for the suspending
 * write.
 */
package com.selderia.mobile.utils.providers

import android.os.RemoteException
import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class InstallReferrerStateCallback(
    private val provider: InstallReferrerProvider,
    private val coroutineScope: CoroutineScope,
) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                // A RemoteException while reading abandons this attempt and stores nothing, so a
                // later fetch still finds no referrer and tries again.
                val installReferrerResponse = try {
                    provider.referrerClient.installReferrer
                } catch (e: RemoteException) {
                    Log.e(
                        "InstallReferrerProvider",
                        "onInstallReferrerSetupFinished: Error reading referrer",
                        e,
                    )
                    return
                }

                val installReferrer =
                    installReferrerResponse.installReferrer

                Log.d(
                    "InstallReferrerProvider",
                    "onInstallReferrerSetupFinished: $installReferrer",
                )

                // The write suspends, so it runs in the given scope, and endConnection follows it
                // so the client stays open until the value is saved.
                coroutineScope.launch {
                    provider.devicePreferences.setInstallReferrer(
                        referrer = installReferrer,
                    )
                    provider.referrerClient.endConnection()
                }
            }

            // Unsupported or unavailable service only logs; the connection is not ended and
            // nothing is saved, so a later fetch opens a new connection.
            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                Log.e(
                    "InstallReferrerProvider",
                    "onInstallReferrerSetupFinished: Error FEATURE_NOT_SUPPORTED ",
                )
            }

            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                Log.e(
                    "InstallReferrerProvider",
                    "onInstallReferrerSetupFinished: Error SERVICE_UNAVAILABLE ",
                )
            }
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
        Log.e(
            "InstallReferrerProvider",
            "onInstallReferrerServiceDisconnected: Disconnected",
        )
    }
}
