package unnamed;

/** Stand-in for the measurement SDK's app info. */
public interface AppInfo {
    String getAppInstanceId();
}
