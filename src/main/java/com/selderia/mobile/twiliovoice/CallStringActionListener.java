/*
 * Click handler bound to a string fixed at construction. Each click passes that string and the
 * activity to CallActivity.transferCustomerCall.
 */
package com.selderia.mobile.twiliovoice;

import android.view.View;

public final class CallStringActionListener implements View.OnClickListener {
    public final CallActivity activity;
    public final String value;

    public CallStringActionListener(CallActivity callActivity, String str) {
        this.activity = callActivity;
        this.value = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CallActivity.transferCustomerCall(this.activity, this.value);
    }
}
