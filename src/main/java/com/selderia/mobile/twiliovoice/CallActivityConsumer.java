/*
 * Receives, through injectCallActivity, the CallActivity its implementer should use.
 */
package com.selderia.mobile.twiliovoice;

public interface CallActivityConsumer {
    void injectCallActivity(CallActivity callActivity);
}
