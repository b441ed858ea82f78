/*
 * One click listener serves two kinds of target, chosen by the action code: 0 rejects and closes
 * an IncomingCallActivity, and any other code presses key "1" on a KeypadBottomSheet.
 */
package com.selderia.mobile.twiliovoice;

import android.util.Log;
import android.view.View;

public final class CallButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public CallButtonClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        // The target is cast to match the action, so pairing an action with the wrong target type
        // throws ClassCastException on click.
        switch (action) {
            case 0:
                IncomingCallActivity incomingCallActivity = (IncomingCallActivity) target;
                Log.d("INCOMING_CALL_ACTIVITY", "HANG_UP");
                incomingCallActivity.rejectAndFinish();
                return;
            default:
                ((KeypadBottomSheet) target).pressKey("1");
                return;
        }
    }
}
