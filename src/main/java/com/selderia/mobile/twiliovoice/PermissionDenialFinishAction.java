/*
 * Callback passed to CallPermissions.showPermissionSettingsDialog after a denial in
 * IncomingCallActivity.onRequestPermissionsResult; invoking it calls rejectAndFinish on the
 * captured activity and returns Unit.
 */
package com.selderia.mobile.twiliovoice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionDenialFinishAction implements Function0<Unit> {
    public final IncomingCallActivity activity;

    public PermissionDenialFinishAction(IncomingCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        IncomingCallActivity activity = this.activity;
        activity.rejectAndFinish();
        return Unit.INSTANCE;
    }
}
