/*
 * Only writes the result of a Twilio Voice client registration to the Android log under the
 * AuthRepository tag. Success logs a debug line, and failure logs an error line with the
 * exception's message, error code and stack trace.
 */
package com.selderia.mobile.data.repositories

import android.util.Log
import com.twilio.voice.RegistrationException
import com.twilio.voice.RegistrationListener

class VoiceRegistrationListener: RegistrationListener {
    override fun onRegistered(accessToken: String, fcmToken: String) {
        Log.d(
            "AuthRepository",
            "Registered Voice Client"
        )
    }

    override fun onError(
        exception: RegistrationException,
        accessToken: String,
        fcmToken: String
    ) {
        Log.e(
            "AuthRepository",
            "Error registering Voice Client: ${exception.message} ${exception.errorCode}",
            exception
        )
    }
}
