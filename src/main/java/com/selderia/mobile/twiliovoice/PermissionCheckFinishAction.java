/*
 * Kotlin no-argument callback that IncomingCallActivity.onCreate hands to
 * CallPermissions.askPermissionsForCalls; invoking it calls rejectAndFinish on the captured
 * activity and returns Unit.
 */
package com.selderia.mobile.twiliovoice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionCheckFinishAction implements Function0<Unit> {
    public final IncomingCallActivity activity;

    public PermissionCheckFinishAction(IncomingCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        IncomingCallActivity activity = this.activity;
        activity.rejectAndFinish();
        return Unit.INSTANCE;
    }
}
