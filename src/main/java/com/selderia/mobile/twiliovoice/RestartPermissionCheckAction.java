package com.selderia.mobile.twiliovoice;

/**
 * Permission callback used from onRestart; it rejects the invite and closes the incoming call
 * screen.
 */
public final class RestartPermissionCheckAction implements J9.a_2 {
    public final IncomingCallActivity activity;

    public RestartPermissionCheckAction(IncomingCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        IncomingCallActivity activity = this.activity;
        activity.rejectAndFinish();
        // Returns the shared unit value required by the function interface.
        return x9.m_2.a;
    }
}
