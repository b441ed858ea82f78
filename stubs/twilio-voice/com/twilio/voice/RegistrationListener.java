// Stand-in for com.twilio.voice.RegistrationListener of the Twilio Voice Android SDK (see
// Voice.java): the outcome of Voice.register.
package com.twilio.voice;

public interface RegistrationListener {
    void onRegistered(String accessToken, String fcmToken);

    void onError(RegistrationException registrationException, String accessToken, String fcmToken);
}
