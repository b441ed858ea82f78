/*
 * Static store for the active call, the pending invite, the caller's name and number, and a state
 * string. Setters replace the call or invite and set phoneState, while reset and rejectInvite each
 * clear part of this state.
 */
package com.selderia.mobile.twiliovoice;

import android.content.Context;
import android.util.Log;

import com.twilio.voice.Call;
import com.twilio.voice.CallInvite;

public final class CallRegistry {
    public static int callInviteNotificationId = 0;
    public static int callNotificationId = 0;
    public static String callSid_parent = null;
    public static long chronometerBase = 0;
    public static boolean isChronometerRunning = false;
    public static boolean onHoldCustomerStatus = false;
    private static Call mCall = null;
    private static CallInvite mCallInvite = null;
    public static String participantName = null;
    public static String participantPhone = null;
    public static String phoneState = "Idle";

    /**
     * Leaves the invite, callSid_parent, callInviteNotificationId, chronometerBase and
     * onHoldCustomerStatus unchanged.
     */
    public static void reset() {
        mCall = null;
        participantPhone = null;
        participantName = null;
        phoneState = "Idle";
        callNotificationId = 0;
        isChronometerRunning = false;
    }

    public static Call getCall() {
        return mCall;
    }

    public static CallInvite getCallInvite() {
        return mCallInvite;
    }

    /**
     * Needs a call to be set; with none it throws NullPointerException.
     */
    public static boolean isMuted() {
        return mCall.isMuted();
    }

    /**
     * mute, unmute and sendDigits do nothing when no call is set.
     */
    public static void mute() {
        if (mCall != null) {
            mCall.mute(true);
        }
    }

    /**
     * Participant details, state and invite notification id are cleared even when there was no
     * invite to reject.
     */
    public static void rejectInvite(Context context) {
        if (mCallInvite != null) {
            mCallInvite.reject(context);
            mCallInvite = null;
        }
        participantName = null;
        participantPhone = null;
        phoneState = "Idle";
        callInviteNotificationId = 0;
    }

    public static void sendDigits(String str) {
        if (mCall != null) {
            mCall.sendDigits(str);
        }
    }

    public static void setCallState(Call call, String str) {
        mCall = call;
        phoneState = str;
        Log.d("myLog", "serCallPhoneState " + phoneState);
    }

    /**
     * Always sets the state to "Connecting", whatever it was before.
     */
    public static void setCall(Call call, String str, String str2) {
        mCall = call;
        participantName = str;
        participantPhone = str2;
        phoneState = "Connecting";
    }

    /**
     * A null invite clears only the invite and keeps the earlier details. A non-null one fills
     * them from the custom parameters "Number", "contactName" and "parentCallSid", and any that
     * are absent become null.
     */
    public static void setCallInvite(CallInvite callInvite) {
        mCallInvite = callInvite;
        if (mCallInvite != null) {
            participantPhone = (String) mCallInvite.getCustomParameters().get("Number");
            participantName = (String) mCallInvite.getCustomParameters().get("contactName");
            callSid_parent = (String) mCallInvite.getCustomParameters().get("parentCallSid");
            phoneState = "Idle";
        }
    }

    public static void unmute() {
        if (mCall != null) {
            mCall.mute(false);
        }
    }
}
