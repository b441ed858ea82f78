/*
 * A deferred runnable that applies a new consent state and may reset the EventManager before
 * recording it. The order is: updateConsent, an optional reset(resetTime, false), recordConsent
 * with true as the fourth argument, then notifyConsentChanged with the previous state.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.D4;

public final class DeferredPageTask implements Runnable {
    public final ConsentState consent;
    public final long resetTime;
    public final long time;
    public final boolean flag;
    public final ConsentState previousConsent;
    public final EventManager manager;

    public DeferredPageTask(EventManager manager, ConsentState consent, long resetTime, long time, boolean flag, ConsentState previousConsent) {
        this.consent = consent;
        this.resetTime = resetTime;
        this.time = time;
        this.flag = flag;
        this.previousConsent = previousConsent;
        this.manager = manager;
    }

    @Override
    public final void run() {
        EventManager eventManager = this.manager;
        ConsentState consentState = this.consent;
        eventManager.updateConsent(consentState);
        // The reset is skipped only when both D4.a() returns true and RESET_FEATURE is enabled. If
        // either is false, reset runs first, so the recording that follows happens after the
        // reset.
        if (!D4.a() || !((AppContext) eventManager.app).config.isEnabled(null, SearchApi.RESET_FEATURE)) {
            eventManager.reset(this.resetTime, false);
        }
        EventManager.recordConsent(this.manager, this.consent, this.time, true, this.flag);
        EventManager.notifyConsentChanged(eventManager, consentState, this.previousConsent);
    }
}
