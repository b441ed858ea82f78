/*
 * Handles the merge button by toggling between merged and split calls. It first swaps the icon
 * according to the current isMerged value, then either calls holdCall for the customer and the
 * agent on a merged call, or merges the parent call. A JSONException from a missing key is only
 * printed.
 */
package com.selderia.mobile.twiliovoice

import android.view.View
import org.json.JSONException
import org.json.JSONObject
import com.selderia.mobile.R

class TransferClickListener (private val activityState: CallActivity.ConferenceUpdateTask, private val parentCallData: JSONObject, private val userData: JSONObject?) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if(activityState.activity.transferCallViewModel.isMerged) {
            activityState.activity.mergeBtn.setImageResource(R.drawable.ic_merge_line)
        } else {
            activityState.activity.mergeBtn.setImageResource(R.drawable.ic_merge_fill)
        }
        try {
            if (activityState.activity.transferCallViewModel.isMerged) {
                activityState.activity.transferCallViewModel.holdCall(parentCallData.getString("parent_call_sid"), "customer", true)
                // The participant name joins "agent-" and user_id, so user_id "42" gives
                // "agent-42". userData must not be null here, because a NullPointerException is
                // not caught by the JSONException handler.
                activityState.activity.transferCallViewModel.holdCall(parentCallData.getString("parent_call_sid"), "agent-" + userData!!.getString("user_id"), false)
            } else {
                activityState.activity.transferCallViewModel.mergeCall(this.parentCallData.getString("parent_call_sid"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
