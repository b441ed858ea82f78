// Stand-in for com.twilio.voice.CallException of the Twilio Voice Android SDK (see Voice.java): why
// a call failed or ended.
package com.twilio.voice;

public class CallException extends VoiceException {
    CallException(int errorCode, String message) {
        super(errorCode, message);
    }
}
