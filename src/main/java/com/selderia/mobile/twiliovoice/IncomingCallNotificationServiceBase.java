/*
 * Lazily builds a single service component manager for IncomingCallNotificationService. At the
 * start of onCreate it injects the service once, through the component cast to
 * NotificationServiceCallback.
 */
package com.selderia.mobile.twiliovoice;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base of IncomingCallNotificationService: injects the device settings repository once, before the
 * service's own onCreate builds the ringtone manager from it.
 */
public abstract class IncomingCallNotificationServiceBase extends Service implements GeneratedComponentManagerHolder {
    private volatile ServiceComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    @Override
    public void onCreate() {
        // This call must stay ahead of super.onCreate; after it, fields would still be unset
        // during Service's creation steps.
        inject();
        super.onCreate();
    }

    protected void inject() {
        // The flag makes repeated inject calls harmless.
        if (!injected) {
            injected = true;
            ((NotificationServiceCallback) generatedComponent())
                    .injectIncomingCallNotificationService((IncomingCallNotificationService) this);
        }
    }

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        // Double-checked locking: the volatile field and the second null check inside the lock
        // ensure a single manager is ever built.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
