/*
 * Click handler with two roles picked by the action code. Code 0 opens a fresh transfer sheet over
 * the call screen, and any other code types "4" on the keypad sheet.
 */
package com.selderia.mobile.twiliovoice;

import android.view.View;
import android.widget.TextView;

public final class CallActionListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public CallActionListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.action) {
            case 0:
                TextView textView = CallActivity.userName;
                CallActivity callActivity = (CallActivity) obj;
                callActivity.getClass();
                // Each click builds a new sheet and stores it in the static field, replacing any
                // earlier reference. The sheet is shown under the tag "transfer".
                CallActivity.transferSheet = new TransferCallSheetFragment();
                CallActivity.transferSheet.show(callActivity.getSupportFragmentManager(), "transfer");
                return;
            default:
                ((KeypadBottomSheet) obj).pressKey("4");
                return;
        }
    }
}
