// Stand-in for com.twilio.voice.RegistrationException of the Twilio Voice Android SDK (see
// Voice.java): why registering or unregistering for call pushes failed.
package com.twilio.voice;

public class RegistrationException extends VoiceException {
    RegistrationException(int errorCode, String message) {
        super(errorCode, message);
    }
}
