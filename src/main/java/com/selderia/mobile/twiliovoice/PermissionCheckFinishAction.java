package com.selderia.mobile.twiliovoice;

/**
 * Runs when the first permission request in onCreate finishes, and closes the screen by rejecting
 * the invite.
 */
public final class PermissionCheckFinishAction implements J9.a_2 {
    public final IncomingCallActivity activity;

    public PermissionCheckFinishAction(IncomingCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        IncomingCallActivity activity = this.activity;
        activity.rejectAndFinish();
        return x9.m_2.a;
    }
}
