/*
 * Click handler for one keypad button; it forwards the digit 5 to the sheet given at construction
 * and keeps the int argument in action.
 */
package com.selderia.mobile.twiliovoice;

import android.view.View;

/**
 * Sends the "5" key to the keypad sheet it was built for.
 */
public final class KeyFiveClickListener implements View.OnClickListener {
    public final int action;
    public final KeypadBottomSheet keypadSheet;

    public KeyFiveClickListener(int i, KeypadBottomSheet keypadBottomSheet) {
        this.action = i;
        this.keypadSheet = keypadBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.keypadSheet.pressKey("5");
    }
}
