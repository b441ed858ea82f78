/*
 * A single Runnable type that dispatches on kind to four jobs, casting target and argument
 * differently for each kind. Kind 0 stores DMA consent settings if their source has precedence,
 * then refreshes the measurement service. Kind 1 sends an app launch through the bound service
 * interface. Kind 2 handles a service disconnect. Any other kind passes the request to an action
 * handler with an empty result. The three-argument constructor takes the kind directly, so a
 * target or argument that does not match the kind fails with ClassCastException.
 */
package app.measurement;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.os.RemoteException;

public final class TaskRunnable implements Runnable {
    // 0: store DMA consent, 1: send app launch, 2: service disconnected, 3: forward to a handler
    public final int kind;
    public final Object argument;
    public final Object target;

    /**
     * This always builds kind 3, storing the handler as argument and the request as target to
     * match the default branch's casts.
     */
    public TaskRunnable(handlers.ActionHandlerImpl handler, requests.ActionRequest request) {
        this.kind = 3;
        this.argument = handler;
        this.target = request;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                EventManager eventManager = (EventManager) this.target;
                Storage storage = eventManager.storage();
                storage.checkOnWorkerThread();
                storage.checkOnWorkerThread();
                // The currently stored settings are parsed from the dma_consent_settings
                // preference, with null passed when the key is absent. The new settings must beat
                // that stored source.
                ConsentSettings stored = ConsentSettings.fromString(storage.preferences().getString("dma_consent_settings", null));
                ConsentSettings consentSettings = (ConsentSettings) this.argument;
                // Only a source that takes precedence over the stored one is written. Otherwise
                // the proposed source is logged at info level and nothing changes.
                if (ConsentState.hasPrecedence(consentSettings.source, stored.source)) {
                    SharedPreferences.Editor edit = storage.preferences().edit();
                    edit.putString("dma_consent_settings", consentSettings.serialized);
                    // apply() saves in the background, but reads through the same
                    // SharedPreferences see the new value at once.
                    edit.apply();
                    eventManager.logger().debug.logValue(consentSettings, "Setting DMA consent(FE)");
                    MeasurementService service = ((AppContext) eventManager.app).measurementService();
                    service.checkOnWorkerThread();
                    service.checkInitialized();
                    // A local service, or a remote one reporting version 241200 or newer, gets a
                    // ServiceTask submitted to it. An older remote service instead gets
                    // resetConnection(false).
                    if (!service.usesRemoteService() || service.environment().serviceVersion() >= 241200) {
                        MeasurementService service2 = ((AppContext) eventManager.app).measurementService();
                        service2.checkOnWorkerThread();
                        service2.checkInitialized();
                        ServiceTask serviceTask = new ServiceTask();
                        serviceTask.service = service2;
                        service2.submit(serviceTask);
                        return;
                    }
                    ((AppContext) eventManager.app).measurementService().resetConnection(false);
                    return;
                }
                Integer num = consentSettings.source;
                eventManager.logger().info.logValue(num, "Lower precedence consent source ignored, proposed source");
                return;
            case 1:
                AppInfo appInfo = (AppInfo) this.argument;
                MeasurementService measurementService = (MeasurementService) this.target;
                IMeasurementService iMeasurementService = measurementService.service;
                // With no service reference, the launch data is dropped with an error log and is
                // not retried.
                if (iMeasurementService == null) {
                    measurementService.logger().error.log("Discarding data. Failed to send app launch");
                    return;
                }
                try {
                    // the interface declares no RemoteException; this keeps the handler below legal
                    if (false) {
                        throw (RemoteException) null;
                    }
                    checks.Checks.checkNotNull(appInfo);
                    // The steps run in order: startApp, record the launch, send pending data, mark
                    // the service active. An exception here skips the steps after it.
                    iMeasurementService.startApp(appInfo);
                    ((AppContext) measurementService.app).launchTracker().recordLaunch();
                    measurementService.sendPending(iMeasurementService, null, appInfo);
                    measurementService.markActive();
                    return;
                } catch (RemoteException e) {
                    measurementService.logger().error.logValue(e, "Failed to send app launch to the service");
                    return;
                }
            case 2:
                MeasurementService measurementService2 = ((ServiceHolder) this.target).service;
                measurementService2.checkOnWorkerThread();
                // The branch acts only while a service reference is set, so a second disconnect
                // does nothing. The reference is cleared before onDisconnected runs.
                if (measurementService2.service != null) {
                    ComponentName componentName = (ComponentName) this.argument;
                    measurementService2.service = null;
                    measurementService2.logger().debug.logValue(componentName, "Disconnected from device MeasurementService");
                    measurementService2.checkOnWorkerThread();
                    measurementService2.onDisconnected();
                    return;
                }
                return;
            default:
                ((handlers.ActionHandler) this.argument).handle((requests.ActionRequest) this.target, results.EmptyResult.INSTANCE);
                return;
        }
    }

    public TaskRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }
}
