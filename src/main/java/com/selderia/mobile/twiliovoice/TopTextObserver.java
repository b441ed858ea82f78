/*
 * Observer that writes each emitted string into the call screen's user status text view, the
 * counterpart of BottomTextObserver. A value that is not a String fails the cast.
 */
package com.selderia.mobile.twiliovoice;

import com.selderia.mobile.twiliovoice.CallActivity.ConferenceUpdateTask;

import androidx.lifecycle.Observer;

public final class TopTextObserver implements Observer {
    public final ConferenceUpdateTask task;

    public TopTextObserver(ConferenceUpdateTask conferenceUpdateTask) {
        this.task = conferenceUpdateTask;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        String str = (String) obj;
        ConferenceUpdateTask conferenceUpdateTask = this.task;
        conferenceUpdateTask.activity.getUserStatus().setText(str);
    }
}
