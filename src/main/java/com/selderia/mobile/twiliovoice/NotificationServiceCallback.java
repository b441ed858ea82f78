/*
 * Declares one callback method that receives an IncomingCallNotificationService instance.
 */
package com.selderia.mobile.twiliovoice;

public interface NotificationServiceCallback {
    void injectIncomingCallNotificationService(IncomingCallNotificationService service);
}
