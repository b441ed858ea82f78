/*
 * CallServiceBase casts its component to this type to inject CallService.
 */
package com.selderia.mobile.twiliovoice;

/**
 * Injection entry point of CallService, implemented by the service component.
 */
public interface CallServiceCallback {
    void injectCallService(CallService callService);
}
