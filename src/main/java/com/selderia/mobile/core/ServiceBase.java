package com.selderia.mobile.core;

import com.selderia.mobile.twiliovoice.CallServiceCallback;
import com.selderia.mobile.twiliovoice.NotificationServiceCallback;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/** Entry points implemented by the service component. */
public abstract class ServiceBase implements ServiceComponent, NotificationServiceCallback, CallServiceCallback, com.selderia.mobile.data.network.firebase.FirebaseMessagingServiceInjector, GeneratedComponent {
}
