/*
 * Click handler for the agent hold button. When the agent is marked on hold, it asks the transfer
 * view model to release the agent and hold the customer, then changes the agent hold icon.
 */
package com.selderia.mobile.twiliovoice;

import com.selderia.mobile.twiliovoice.CallActivity.ConferenceUpdateTask;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

public final class AgentHoldListener implements View.OnClickListener {
    public final ConferenceUpdateTask task;
    public final JSONObject agent;
    public final JSONObject conference;

    public AgentHoldListener(ConferenceUpdateTask conferenceUpdateTask, JSONObject jSONObject, JSONObject jSONObject2) {
        this.task = conferenceUpdateTask;
        this.agent = jSONObject;
        this.conference = jSONObject2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        JSONObject jSONObject = this.conference;
        ConferenceUpdateTask conferenceUpdateTask = this.task;
        conferenceUpdateTask.getClass();
        JSONObject jSONObject2 = this.agent;
        // A null agent object makes the click do nothing.
        if (jSONObject2 != null) {
            try {
                // on_hold is compared as text, so both boolean true and the string "true" match;
                // any other value leaves hold state unchanged.
                if (jSONObject2.get("on_hold").toString().compareTo("true") == 0) {
                    // The agent is addressed as "agent-" plus user_id, so user_id 42 gives
                    // "agent-42".
                    conferenceUpdateTask.activity.getTransferCallViewModel().holdCall(jSONObject.getString("parent_call_sid"), "agent-" + jSONObject2.getString("user_id"), false);
                    conferenceUpdateTask.activity.getTransferCallViewModel().holdCall(jSONObject.getString("parent_call_sid"), "customer", true);
                    CallActivity.userHold.setImageResource(2131231103);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
