/*
 * Receives the Twilio Voice unregistration outcome and only logs it under the AuthRepository tag.
 * Errors are logged at error level and success at debug level.
 */
package com.selderia.mobile.data.repositories

import android.util.Log
import com.twilio.voice.RegistrationException
import com.twilio.voice.UnregistrationListener

class VoiceUnregistrationListener : UnregistrationListener {


    /**
     * The exception may be null, in which case the message and code print as null.
     */
    override fun onError(registrationException: RegistrationException?, accessToken: String, fcmToken: String) {
        Log.e(
            "AuthRepository", "Error Unregistering Voice Client: " + registrationException?.message
                    + " " + registrationException?.errorCode, registrationException
        )
    }

    override fun onUnregistered(accessToken: String, fcmToken: String) {
        Log.d("AuthRepository", "UnRegistered Voice Client")
    }
}
