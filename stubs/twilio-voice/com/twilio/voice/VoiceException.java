// Stand-in for com.twilio.voice.VoiceException of the Twilio Voice Android SDK (see Voice.java):
// an error with a numeric code.
package com.twilio.voice;

public class VoiceException extends Exception {
    private final int errorCode;

    VoiceException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
