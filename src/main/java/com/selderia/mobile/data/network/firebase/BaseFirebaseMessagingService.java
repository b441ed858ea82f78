/*
 * Hilt base for the Firebase messaging service: generatedComponent lazily builds a single
 * ServiceComponentManager under double-checked locking, and onCreate uses that component once to
 * inject the service before the Firebase setup runs. onCreate casts this to
 * VoiceFirebaseMessagingService, so any other subclass fails there with a ClassCastException.
 */
package com.selderia.mobile.data.network.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the double-checked locking in generatedComponent() never hands out a partly built manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Not volatile because it is read and written only in onCreate.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  @Override
  public final void onCreate() {
    // The flag makes a repeated onCreate skip injection, and injecting before super.onCreate means
    // fields are set before the superclass setup runs.
    if (!injected) {
      injected = true;
      ((FirebaseMessagingServiceInjector) generatedComponent()).injectVoiceFirebaseMessagingService((VoiceFirebaseMessagingService) this);
    }
    super.onCreate();
  }
}
