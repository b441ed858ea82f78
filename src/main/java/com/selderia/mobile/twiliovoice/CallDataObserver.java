/*
 * Observer that parses each conference update and passes its pieces to a ConferenceUpdateTask run
 * on the UI thread. The value's text must be JSON holding update.data and
 * conference.data.participants; the customer participant is optional.
 */
package com.selderia.mobile.twiliovoice;

import com.selderia.mobile.twiliovoice.CallActivity.ConferenceUpdateTask;

import android.util.Log;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallDataObserver implements Observer {
    public final CallActivity activity;

    public CallDataObserver(CallActivity callActivity) {
        this.activity = callActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        TextView textView = CallActivity.userName;
        CallActivity callActivity = this.activity;
        callActivity.getClass();
        try {
            Log.i("NEWDATA", " " + obj.toString());
            // The value is re-parsed from its toString text, so a JSONObject and a JSON string
            // both work.
            JSONObject jSONObject = new JSONObject(obj.toString());
            JSONObject update = jSONObject.getJSONObject("update");
            JSONObject jSONObject2 = update.getJSONObject("data");
            JSONObject conference = jSONObject.getJSONObject("conference");
            JSONObject jSONObject3 = conference.getJSONObject("data");
            JSONObject jSONObject4 = jSONObject3.getJSONObject("participants");
            Iterator<String> keys = jSONObject4.keys();
            // If participants has no customer entry, null is passed in its place.
            JSONObject jSONObject5 = jSONObject4.has("customer") ? jSONObject4.getJSONObject("customer") : null;
            System.out.println(jSONObject4);
            System.out.println(jSONObject2.get("type") + "--------------" + jSONObject2.get("status"));
            // runOnUiThread runs the task at once when called on the UI thread and otherwise
            // queues it there.
            callActivity.runOnUiThread(new ConferenceUpdateTask(callActivity, jSONObject3, jSONObject5, conference, keys, jSONObject4, jSONObject2, update));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
