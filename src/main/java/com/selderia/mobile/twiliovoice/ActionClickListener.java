/*
 * Routes a click to one of three actions picked by the code given at construction, casting the
 * stored target to the type that action needs.
 */
package com.selderia.mobile.twiliovoice;

import android.content.Intent;
import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActionClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        // Code 0 toggles mute and code 1 accepts the call; every other code types "2". A target of
        // the wrong type throws ClassCastException.
        switch (this.action) {
            case 0:
                CallActivity.onMuteClicked((CallActivity) obj, view);
                return;
            case 1:
                IncomingCallActivity incomingCallActivity = (IncomingCallActivity) obj;
                incomingCallActivity.getClass();
                Intent intent = new Intent(incomingCallActivity, IncomingCallNotificationService.class);
                intent.setAction("ACTION_ACCEPT");
                // The activity closes only after handing the accept to the service, and it removes
                // its task as well.
                incomingCallActivity.startService(intent);
                incomingCallActivity.finishAndRemoveTask();
                return;
            default:
                ((KeypadBottomSheet) obj).pressKey("2");
                return;
        }
    }
}
