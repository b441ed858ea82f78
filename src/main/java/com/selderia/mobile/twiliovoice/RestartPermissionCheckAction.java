/*
 * Callback for the permission re-request in IncomingCallActivity.onRestart; invoking it calls
 * rejectAndFinish, which rejects the invite and closes the screen, and returns Unit.
 */
package com.selderia.mobile.twiliovoice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RestartPermissionCheckAction implements Function0<Unit> {
    public final IncomingCallActivity activity;

    public RestartPermissionCheckAction(IncomingCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        IncomingCallActivity activity = this.activity;
        activity.rejectAndFinish();
        return Unit.INSTANCE;
    }
}
