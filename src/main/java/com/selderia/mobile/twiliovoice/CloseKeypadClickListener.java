/*
 * Click handler for a keypad close button. target is cast on every click, so it must be a
 * KeypadBottomSheet or onClick throws ClassCastException.
 */
package com.selderia.mobile.twiliovoice;

import android.view.View;

/**
 * Closes the keypad sheet it was built for.
 */
public final class CloseKeypadClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public CloseKeypadClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ((KeypadBottomSheet) this.target).dismiss();
    }
}
