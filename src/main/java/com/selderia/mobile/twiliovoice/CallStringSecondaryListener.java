/*
 * Click handler bound to a string fixed at construction. Each click passes it and the activity to
 * CallActivity.transferCustomerCallAndHold, the only difference from CallStringActionListener.
 */
package com.selderia.mobile.twiliovoice;

import android.view.View;

public final class CallStringSecondaryListener implements View.OnClickListener {
    public final CallActivity activity;
    public final String value;

    public CallStringSecondaryListener(CallActivity callActivity, String str) {
        this.activity = callActivity;
        this.value = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CallActivity.transferCustomerCallAndHold(this.activity, this.value);
    }
}
