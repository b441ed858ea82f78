/*
 * A worker-thread runnable that updates the session fields kept on the owner's ComponentHost. With
 * a null label, it only adopts the new key and clears sessionInfo when no key is set yet or the
 * key is unchanged. Otherwise it builds a SessionInfo from the timestamp, detail and label, and
 * stores it together with the key unconditionally.
 */
package app.measurement;

public final class SessionUpdateTask implements Runnable {
    public final String label;
    public final long timestamp;
    public final String detail;
    public final String key;
    public final SessionOwner owner;

    public SessionUpdateTask(SessionOwner owner, String label, String key, String detail, long timestamp) {
        this.label = label;
        this.key = key;
        this.detail = detail;
        this.timestamp = timestamp;
        this.owner = owner;
    }

    @Override
    public final void run() {
        ComponentHost componentHost;
        String newKey = this.key;
        if (this.label == null) {
            this.owner.host.worker().checkOnWorkerThread();
            componentHost = this.owner.host;
            String current = componentHost.currentKey;
            // Example: if the current key is "a" and the new key is "b", both fields are left
            // alone. If the current key is null or already "b", the key becomes "b" and
            // sessionInfo is cleared.
            if (current == null || current.equals(newKey)) {
                componentHost.currentKey = newKey;
                componentHost.sessionInfo = null;
            }
            return;
        }
        SessionInfo sessionInfo = new SessionInfo(this.timestamp, this.detail, this.label);
        componentHost = this.owner.host;
        componentHost.worker().checkOnWorkerThread();
        String previous = componentHost.currentKey;
        if (previous != null) {
            previous.equals(newKey);
        }
        // In the labelled branch both fields are replaced whatever key was there before.
        componentHost.currentKey = newKey;
        componentHost.sessionInfo = sessionInfo;
    }
}
