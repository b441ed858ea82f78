// Stand-in for com.twilio.voice.CancelledCallInvite of the Twilio Voice Android SDK (see
// Voice.java): an invite the caller gave up on before it was answered.
package com.twilio.voice;

public class CancelledCallInvite {
    private final String callSid;
    private final String from;

    CancelledCallInvite(String callSid, String from) {
        this.callSid = callSid;
        this.from = from;
    }

    public String getFrom() {
        return from;
    }

    @Override
    public String toString() {
        return "CancelledCallInvite{callSid=" + callSid + ", from=" + from + "}";
    }
}
