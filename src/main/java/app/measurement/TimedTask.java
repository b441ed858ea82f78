/*
 * Runs one of two deferred actions on a ContactsRepository, chosen by kind: recording a session
 * timeout, or handling an activity pause at the stored timestamp.
 */
package app.measurement;

public final class TimedTask implements Runnable {
	public final int kind;
	public final long timestamp;
	public final ContactsRepository target;
	
	public TimedTask(ContactsRepository target, long timestamp, int kind) {
		this.kind = kind;
		this.timestamp = timestamp;
		this.target = target;
	}
	
	public final void run() {
		switch (this.kind) {
			case 0:
				ContactsRepository eventManager = this.target;
				// Kind 0 requires target to be an EventManager and any other kind requires an
				// ActivityTracker; a mismatch throws ClassCastException.
				EventManager eventManager2 = (EventManager) eventManager;
				eventManager2.s().F.b(this.timestamp);
				eventManager2.l().G.a(Long.valueOf(this.timestamp), "Session timeout duration set");
				break;
			default:
				ActivityTracker activityTracker = (ActivityTracker) this.target;
				activityTracker.u();
				activityTracker.B();
				activityTracker.l().H.a(Long.valueOf(this.timestamp), "Activity paused, time");
				long pausedAt = this.timestamp;
				Object state = activityTracker.A;
				PauseState pauseState = (PauseState) state;
				ActivityTracker activityTracker2 = (ActivityTracker) pauseState.b;
				// The new PauseRunnable is stored in pauseState.a before it is posted with a 2000
				// ms delay; it receives both the current wall-clock time and pausedAt.
				activityTracker2.w.postDelayed(
						pauseState.a = new PauseRunnable(
								pauseState,
								System.currentTimeMillis(),
								pausedAt),
						2000);
				AppContext updaterService = (AppContext) activityTracker.u;
				if (updaterService.A.I()) {
					Updater updater = activityTracker.z.c;
					updater.a();
				}
				break;
		}
	}
}
