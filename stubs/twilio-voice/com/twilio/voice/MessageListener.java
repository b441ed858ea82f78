// Stand-in for com.twilio.voice.MessageListener of the Twilio Voice Android SDK (see Voice.java):
// receives what Voice.handleMessage made of a push.
package com.twilio.voice;

public interface MessageListener {
    void onCallInvite(CallInvite callInvite);

    void onCancelledCallInvite(CancelledCallInvite cancelledCallInvite, CallException callException);
}
