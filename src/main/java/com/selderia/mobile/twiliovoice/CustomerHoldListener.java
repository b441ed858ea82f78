/*
 * Click handler for the customer hold button, with the agent listener's roles swapped. When the
 * customer is marked on hold, it releases the customer, holds the agent and changes the customer
 * hold icon.
 */
package com.selderia.mobile.twiliovoice;

import com.selderia.mobile.twiliovoice.CallActivity.ConferenceUpdateTask;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

public final class CustomerHoldListener implements View.OnClickListener {
    public final ConferenceUpdateTask task;
    public final JSONObject customer;
    public final JSONObject conference;
    public final JSONObject agent;

    public CustomerHoldListener(ConferenceUpdateTask conferenceUpdateTask, JSONObject jSONObject, JSONObject jSONObject2, JSONObject jSONObject3) {
        this.task = conferenceUpdateTask;
        this.customer = jSONObject;
        this.conference = jSONObject2;
        this.agent = jSONObject3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // customer, conference and agent must be non-null. A null one throws NullPointerException,
        // which the JSONException catch does not handle.
        JSONObject customer = this.customer;
        JSONObject conference = this.conference;
        JSONObject agent = this.agent;
        ConferenceUpdateTask conferenceUpdateTask = this.task;
        conferenceUpdateTask.getClass();
        try {
            // Only an on_hold value whose text is "true" changes anything.
            if (customer.get("on_hold").toString().compareTo("true") == 0) {
                conferenceUpdateTask.activity.getTransferCallViewModel().holdCall(conference.getString("parent_call_sid"), "customer", false);
                // The agent is addressed as "agent-" plus user_id, while the customer always uses
                // the fixed name "customer".
                conferenceUpdateTask.activity.getTransferCallViewModel().holdCall(conference.getString("parent_call_sid"), "agent-" + agent.getString("user_id"), true);
                CallActivity.customerHold.setImageResource(2131231103);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
