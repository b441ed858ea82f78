/*
 * Bottom-sheet DTMF keypad. onCreateView inflates the layout, creates a tone generator and gives
 * each button a listener that calls pressKey with its symbol. pressKey appends the symbol to the
 * display, reports it to the host through KeypadListener and plays its tone. The host comes from
 * the context in onAttach, so pressKey relies on both onAttach and onCreateView having run.
 */
package com.selderia.mobile.twiliovoice;

import android.content.Context;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.HashMap;


public class KeypadBottomSheet extends BottomSheetDialogFragment {
    private Button closeKeypadBtn;
    private ToneGenerator dtmfGenerator;
    private Button keypad0Btn;
    private Button keypad1Btn;
    private Button keypad2Btn;
    private Button keypad3Btn;
    private Button keypad4Btn;
    private Button keypad5Btn;
    private Button keypad6Btn;
    private Button keypad7Btn;
    private Button keypad8Btn;
    private Button keypad9Btn;
    private Button keypadSharpBtn;
    private Button keypadStarBtn;
    private TextView keypadTextView;
    /**
     * Host callback taken from the context in onAttach. It is null if that context does not
     * implement KeypadListener.
     */
    private KeypadListener mListener;
    // Maps each keypad symbol to its DTMF tone type.
    private HashMap<String, Integer> toneMapper = new HashMap<String, Integer>() {
        {
            put("0", 0);
            put("1", 1);
            put("2", 2);
            put("3", 3);
            put("4", 4);
            put("5", 5);
            put("6", 6);
            put("7", 7);
            put("8", 8);
            put("9", 9);
            put("*", 10);
            put("#", 11);
        }
    };

    public interface KeypadListener {
        void onKeyPressed(String str);
    }

    /**
     * A string that is not in toneMapper is still appended and passed to the host. The lookup then
     * returns null, and intValue throws NullPointerException.
     */
    public final void pressKey(String str) {
        // The order is display first, host second, tone last, so the host gets the key even if the
        // tone fails.
        this.keypadTextView.append(str);
        this.mListener.onKeyPressed(str);
        this.dtmfGenerator.startTone(this.toneMapper.get(str).intValue(), 100);
        this.dtmfGenerator.stopTone();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement KeypadListener is only logged; mListener stays null
            // while the sheet still opens.
            this.mListener = (KeypadListener) context;
        } catch (ClassCastException unused) {
            Log.i("KEYPAD", context.toString() + " must implement Keypad Bottom Sheet Listener");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131558466, viewGroup, false);
        // A new generator replaces the old one each time the view is created.
        this.dtmfGenerator = new ToneGenerator(0, 100);
        this.closeKeypadBtn = (Button) inflate.findViewById(2131361923);
        this.keypadTextView = (TextView) inflate.findViewById(2131362120);
        this.keypad0Btn = (Button) inflate.findViewById(2131362108);
        this.keypad1Btn = (Button) inflate.findViewById(2131362109);
        this.keypad2Btn = (Button) inflate.findViewById(2131362110);
        this.keypad3Btn = (Button) inflate.findViewById(2131362111);
        this.keypad4Btn = (Button) inflate.findViewById(2131362112);
        this.keypad5Btn = (Button) inflate.findViewById(2131362113);
        this.keypad6Btn = (Button) inflate.findViewById(2131362114);
        this.keypad7Btn = (Button) inflate.findViewById(2131362115);
        this.keypad8Btn = (Button) inflate.findViewById(2131362116);
        this.keypad9Btn = (Button) inflate.findViewById(2131362117);
        this.keypadStarBtn = (Button) inflate.findViewById(2131362119);
        this.keypadSharpBtn = (Button) inflate.findViewById(2131362118);
        // Several listener classes are shared with the call screen and choose a branch by action
        // code; the codes passed here all lead to keypad branches.
        this.closeKeypadBtn.setOnClickListener(new CloseKeypadClickListener(2, this));
        this.keypad0Btn.setOnClickListener(new KeyZeroClickListener(1, this));
        this.keypad1Btn.setOnClickListener(new CallButtonClickListener(1, this));
        // ActionClickListener with code 2 misses its mute (0) and accept (1) cases and reaches the
        // default, which types "2".
        this.keypad2Btn.setOnClickListener(new ActionClickListener(2, this));
        this.keypad3Btn.setOnClickListener(new Key3Listener(this));
        // CallActionListener with code 1 skips the transfer case (0) and types "4".
        this.keypad4Btn.setOnClickListener(new CallActionListener(1, this));
        this.keypad5Btn.setOnClickListener(new KeyFiveClickListener(3, this));
        // AudioRouteListener with code 1 skips the audio-device dialog (0) and types "6".
        this.keypad6Btn.setOnClickListener(new com.selderia.mobile.twiliovoice.AudioRouteListener(1, this));
        this.keypad7Btn.setOnClickListener(new DialKey7Listener(this));
        this.keypad8Btn.setOnClickListener(new DialKey8Listener(this));
        this.keypad9Btn.setOnClickListener(new DialKey9Listener(this));
        this.keypadStarBtn.setOnClickListener(new DialKeyStarListener(this));
        this.keypadSharpBtn.setOnClickListener(new SharpKeyListener(this));
        // The root was inflated with attachToRoot false, so the fragment framework attaches it
        // itself.
        return inflate;
    }
}
