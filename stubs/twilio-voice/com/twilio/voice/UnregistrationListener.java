// Stand-in for com.twilio.voice.UnregistrationListener of the Twilio Voice Android SDK (see
// Voice.java): the outcome of Voice.unregister.
package com.twilio.voice;

public interface UnregistrationListener {
    void onUnregistered(String accessToken, String fcmToken);

    void onError(RegistrationException registrationException, String accessToken, String fcmToken);
}
