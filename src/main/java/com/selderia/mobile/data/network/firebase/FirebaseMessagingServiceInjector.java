/*
 * Injection hook that BaseFirebaseMessagingService casts its generated component to in onCreate.
 */
package com.selderia.mobile.data.network.firebase;

public interface FirebaseMessagingServiceInjector {
  void injectVoiceFirebaseMessagingService(VoiceFirebaseMessagingService service);
}
