/*
 * Runnable that stores a session timeout in milliseconds into the scope's store, then logs the new
 * value at verbose level.
 */
package unnamed;

public final class SessionTimeoutTask implements Runnable {
    public final AnalyticsScope owner;
    public final long sessionTimeoutMillis;

    public SessionTimeoutTask(AnalyticsScope scope, long j) {
        this.owner = scope;
        this.sessionTimeoutMillis = j;
    }

    @Override
    public final void run() {
        this.owner.getStore().sessionTimeout.set(this.sessionTimeoutMillis);
        this.owner.getLogger().verbose.log("Session timeout duration set", Long.valueOf(this.sessionTimeoutMillis));
    }
}
