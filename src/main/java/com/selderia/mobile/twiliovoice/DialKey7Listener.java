/*
 * Click listener that presses key "7" on the KeypadBottomSheet given at construction, whichever
 * view was clicked.
 */
package com.selderia.mobile.twiliovoice;

import android.view.View;

public final class DialKey7Listener implements View.OnClickListener {
    public final KeypadBottomSheet dialer;

    public DialKey7Listener(KeypadBottomSheet dialer) {
        this.dialer = dialer;
    }

    @Override
    public final void onClick(View view) {
        dialer.pressKey("7");
    }
}
