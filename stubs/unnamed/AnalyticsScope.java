package unnamed;

/** Stand-in for the measurement SDK's scope: its settings store and its logger. */
public interface AnalyticsScope {
    Store getStore();

    AnalyticsLogger getLogger();

    class Store {
        public final LongSetting sessionTimeout = new LongSetting();
    }

    class LongSetting {
        public long value;

        public void set(long value) {
            this.value = value;
        }
    }
}
