/*
 * Sets up the main screen: applies the theme, asks for audio and storage permissions if any is
 * missing, logs launch extras, then shows Compose content edge to edge.
 */
package com.selderia.mobile.presentation.ui.activities

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.core.app.ActivityCompat
import androidx.core.view.WindowCompat
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.screens.MainScreen

class MainActivity : BaseHiltActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.Theme_YobiMobile)
        val readPermission =
            checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        val recordAudioPermission = checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        val writePermission =
            checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        // All three permissions are requested together when any one is missing, and 121 is the
        // request code that ties the results to this call.
        if (!(readPermission && recordAudioPermission && writePermission)) {
            try {
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 121
                )
            } catch (e: Exception) {
                // The exception is printed and then rethrown, so a failed request still ends
                // onCreate.
                e.printStackTrace()
                throw e
            }
        }
        intent.extras?.let {
            Log.d("myLog", "MainActivity onCreate $it")
        }
        // Content draws behind the status and navigation bars, so the composables must handle the
        // insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            MainScreen()
        }

    }
}
