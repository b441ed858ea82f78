/*
 * Click listener that presses key "8" on the KeypadBottomSheet given at construction, whichever
 * view was clicked.
 */
package com.selderia.mobile.twiliovoice;

import android.view.View;

public final class DialKey8Listener implements View.OnClickListener {
    public final KeypadBottomSheet dialer;

    public DialKey8Listener(KeypadBottomSheet dialer) {
        this.dialer = dialer;
    }

    @Override
    public final void onClick(View view) {
        dialer.pressKey("8");
    }
}
