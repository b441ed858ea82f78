package com.selderia.mobile.data.network.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * Creates its component manager lazily, once per service, and injects before the service starts.
 */
public abstract class BaseFirebaseMessagingService extends FirebaseMessagingService implements i9.b_2 {
  /**
   * Volatile so the double-checked locking in d() never hands out a partly built manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object d() {
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return this.componentManager.d();
  }

  @Override
  public final void onCreate() {
    // The flag stops a second onCreate from injecting again. Injection runs before super.onCreate
    // so members are ready first.
    if (!injected) {
      injected = true;
      ((FirebaseMessagingServiceInjector) d()).inject((VoiceFirebaseMessagingService) this);
    }
    super.onCreate();
  }
}
