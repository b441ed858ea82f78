/*
 * A deferred runnable that applies a new consent state to the EventManager, then records it with
 * the stored time and flag, then calls notifyConsentChanged with both the new and the previous
 * state. The three calls run in that order and nothing else happens.
 */
package app.measurement;

public final class DeferredEventTask implements Runnable {
    public final ConsentState consent;
    public final long time;
    public final boolean flag;
    public final ConsentState previousConsent;
    public final EventManager manager;

    public DeferredEventTask(EventManager manager, ConsentState consent, long time, boolean flag, ConsentState previousConsent) {
        this.consent = consent;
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
        // The fourth argument is false here. DeferredPageTask passes true at the same point, and
        // otherwise the two tasks record the same way.
        EventManager.recordConsent(this.manager, this.consent, this.time, false, this.flag);
        EventManager.notifyConsentChanged(eventManager, consentState, this.previousConsent);
    }
}
