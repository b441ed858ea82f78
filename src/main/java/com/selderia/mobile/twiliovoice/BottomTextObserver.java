/*
 * Observer that writes each emitted string into the call screen's customer status text view. A
 * value that is not a String fails the cast with ClassCastException.
 */
package com.selderia.mobile.twiliovoice;

import com.selderia.mobile.twiliovoice.CallActivity.ConferenceUpdateTask;

import androidx.lifecycle.Observer;

public final class BottomTextObserver implements Observer {
    public final ConferenceUpdateTask task;

    public BottomTextObserver(ConferenceUpdateTask conferenceUpdateTask) {
        this.task = conferenceUpdateTask;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        String str = (String) obj;
        ConferenceUpdateTask conferenceUpdateTask = this.task;
        conferenceUpdateTask.activity.getCustomerStatus().setText(str);
    }
}
