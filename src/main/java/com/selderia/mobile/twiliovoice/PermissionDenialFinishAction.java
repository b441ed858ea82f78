package com.selderia.mobile.twiliovoice;

/**
 * Runs after permissions are shown as denied; the screen rejects the invite and closes.
 */
public final class PermissionDenialFinishAction implements J9.a_2 {
    public final IncomingCallActivity activity;

    public PermissionDenialFinishAction(IncomingCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        IncomingCallActivity activity = this.activity;
        activity.rejectAndFinish();
        return x9.m_2.a;
    }
}
