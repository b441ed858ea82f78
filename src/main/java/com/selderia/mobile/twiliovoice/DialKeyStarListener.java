/*
 * Click listener that presses key "*" on the KeypadBottomSheet given at construction, whichever
 * view was clicked.
 */
package com.selderia.mobile.twiliovoice;

import android.view.View;

public final class DialKeyStarListener implements View.OnClickListener {
    public final KeypadBottomSheet dialer;

    public DialKeyStarListener(KeypadBottomSheet dialer) {
        this.dialer = dialer;
    }

    @Override
    public final void onClick(View view) {
        dialer.pressKey("*");
    }
}
