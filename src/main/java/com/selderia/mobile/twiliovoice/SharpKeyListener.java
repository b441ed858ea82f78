/*
 * Click handler that types "#" on its keypad sheet through pressKey, which plays the tone mapped
 * to that symbol.
 */
package com.selderia.mobile.twiliovoice;

import android.view.View;

public final class SharpKeyListener implements View.OnClickListener {
    public final KeypadBottomSheet keypadSheet;

    public SharpKeyListener(KeypadBottomSheet keypadBottomSheet) {
        this.keypadSheet = keypadBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.keypadSheet.pressKey("#");
    }
}
