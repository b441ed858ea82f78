package com.selderia.mobile.core;

import com.selderia.mobile.twiliovoice.CallServiceCallback;
import com.selderia.mobile.twiliovoice.IncomingCallNotificationServiceCallback;

import generated.GeneratedComponentMarker;

/** Entry points implemented by the service component. */
public abstract class ServiceBase implements IncomingCallNotificationServiceCallback, CallServiceCallback, com.selderia.mobile.data.network.firebase.FirebaseMessagingServiceInjector, GeneratedComponentMarker {
}
