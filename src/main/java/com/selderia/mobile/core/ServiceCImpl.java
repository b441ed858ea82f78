/*
 * Service-level injection component that fills fields of the incoming-call notification service,
 * the call service and the voice Firebase messaging service. AudioSwitch and UserPreferences come
 * from application component providers. The settings repository is built here from the
 * application's SettingsPreferences. The constructor calls initialize, which must set up the
 * repository providers before any inject method runs.
 */
package com.selderia.mobile.core;

import com.twilio.audioswitch.AudioSwitch;
import com.selderia.mobile.data.local.preferences.SettingsPreferences;
import com.selderia.mobile.data.local.preferences.UserPreferences;
import com.selderia.mobile.data.network.firebase.VoiceFirebaseMessagingService;
import com.selderia.mobile.data.repositories.SettingsRepository;
import com.selderia.mobile.twiliovoice.CallService;
import com.selderia.mobile.twiliovoice.IncomingCallNotificationService;

import javax.inject.Provider;
import repositories.RepositoryProvider;
import dagger.internal.DoubleCheck;

public final class ServiceCImpl extends ServiceBase {
    private final ApplicationComponentImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private Provider<SettingsRepository> deviceSettingsRepositoryProvider;

    private Provider<RepositoryProvider> binDeviceSettingsRepositoryProvider;

    public ServiceCImpl(ApplicationComponentImpl singletonCImpl) {
        this.singletonCImpl = singletonCImpl;

        initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        // Unscoped: every get builds a new SettingsRepository, and the inject methods read only
        // the wrapped provider below.
        this.deviceSettingsRepositoryProvider = new SwitchingProvider<>(singletonCImpl, serviceCImpl);
        // DoubleCheck keeps the first repository built and returns it on later gets, so all
        // injections through this component share it; the raw cast re-types the same provider as a
        // RepositoryProvider provider.
        this.binDeviceSettingsRepositoryProvider = DoubleCheck.provider((Provider) deviceSettingsRepositoryProvider);
    }

    @Override
    public void injectIncomingCallNotificationService(
            IncomingCallNotificationService incomingCallNotificationService) {
        incomingCallNotificationService.deviceSettingsRepository = binDeviceSettingsRepositoryProvider.get();
    }

    @Override
    public void injectCallService(CallService callService) {
        // Uses the same application-level provider as the CallActivity injection in ActivityCImpl.
        callService.audioSwitch = (AudioSwitch) ApplicationComponentImpl.getProvideAudioSwitchProvider(singletonCImpl).get();
    }

    @Override
    public void injectVoiceFirebaseMessagingService(VoiceFirebaseMessagingService voiceFirebaseMessagingService) {
        voiceFirebaseMessagingService.userPreferences = (UserPreferences) ApplicationComponentImpl.getUserPreferencesProvider(singletonCImpl).get();
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
        private final ApplicationComponentImpl singletonCImpl;

        private final ServiceCImpl serviceCImpl;

        private final int id;

        public SwitchingProvider(ApplicationComponentImpl singletonCImpl, ServiceCImpl serviceCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.serviceCImpl = serviceCImpl;
            this.id = 0;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            switch (id) {
                case 0: // com.selderia.mobile.data.repositories.SettingsRepository
                // Each call fetches SettingsPreferences from the application component and wraps
                // it in a new repository.
                return (T) new SettingsRepository((SettingsPreferences) ApplicationComponentImpl.getSettingsPreferencesProvider(singletonCImpl).get());

                default:
                throw new AssertionError(id);
            }
        }
    }
}
