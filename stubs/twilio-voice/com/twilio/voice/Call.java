// Stand-in for com.twilio.voice.Call of the Twilio Voice Android SDK (see Voice.java): one call,
// outgoing or accepted. Events go to its listener on the main thread, in order.
package com.twilio.voice;

import android.os.Handler;
import android.os.Looper;

public class Call {
    private enum State { CONNECTING, RINGING, CONNECTED, DISCONNECTED }

    private static final String DIGITS = "0123456789*#w";

    private final Listener listener;
    private final String to;
    private final String accessToken;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final StringBuilder sentDigits = new StringBuilder();
    private State state = State.CONNECTING;
    private boolean muted = false;

    Call(Listener listener, String to, String accessToken) {
        this.listener = listener;
        this.to = to;
        this.accessToken = accessToken;
    }

    /** Outgoing calls ring at the far end, then are answered. */
    void ringThenConnect() {
        handler.post(() -> {
            if (state == State.CONNECTING) {
                state = State.RINGING;
                listener.onRinging(this);
            }
        });
        connect();
    }

    /** Connects the call, unless it was hung up meanwhile. */
    void connect() {
        handler.post(() -> {
            if (state == State.CONNECTING || state == State.RINGING) {
                state = State.CONNECTED;
                listener.onConnected(this);
            }
        });
    }

    void fail(CallException error) {
        handler.post(() -> {
            if (state != State.DISCONNECTED) {
                state = State.DISCONNECTED;
                listener.onConnectFailure(this, error);
            }
        });
    }

    /**
     * Only the flag is stored; no audio is affected, unlike Twilio, which silences the microphone
     * in the call.
     */
    public synchronized void mute(boolean mute) {
        if (state != State.DISCONNECTED) {
            muted = mute;
        }
    }

    public boolean isMuted() {
        return muted;
    }

    /** Plays the given keypad tones into the call; only 0-9, *, # and w (a pause) are tones. */
    public synchronized void sendDigits(String digits) {
        if (digits == null) {
            throw new NullPointerException("digits must not be null");
        }
        for (int i = 0; i < digits.length(); i++) {
            if (DIGITS.indexOf(digits.charAt(i)) < 0) {
                throw new IllegalArgumentException("Invalid digit: " + digits.charAt(i));
            }
        }
        // The digits are only appended to sentDigits, which toString shows; no tone is sent,
        // unlike Twilio, which plays them into the call.
        if (state == State.CONNECTED) {
            sentDigits.append(digits);
        }
    }

    /** Hangs up; the listener hears onDisconnected once, with no error. */
    public synchronized void disconnect() {
        if (state == State.DISCONNECTED) {
            return;
        }
        state = State.DISCONNECTED;
        handler.post(() -> listener.onDisconnected(this, null));
    }

    @Override
    public String toString() {
        return "Call{to=" + to + ", state=" + state + ", muted=" + muted + ", digits=" + sentDigits + "}";
    }

    /** Events of one call. */
    public interface Listener {
        void onConnectFailure(Call call, CallException callException);

        void onRinging(Call call);

        void onConnected(Call call);

        void onReconnecting(Call call, CallException callException);

        void onReconnected(Call call);

        void onDisconnected(Call call, CallException callException);
    }
}
