/*
 * Callable that looks up app info for the given app metadata through the measurement service and
 * returns its app instance id, or logs a warning and returns null when no app info is found.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzn;

import java.util.concurrent.Callable;

public final class AppInstanceIdTask implements Callable {
    public final MeasurementService service;
    public final zzn appMetadata;

    public AppInstanceIdTask(MeasurementService service, zzn appMetadata) {
        this.service = service;
        this.appMetadata = appMetadata;
    }

    @Override
    public final Object call() {
        AppInfo appInfo = this.service.getAppInfo(this.appMetadata);
        if (appInfo != null) {
            return appInfo.getAppInstanceId();
        }
        this.service.getLogger().warning.log("App info was null when attempting to get app instance id");
        return null;
    }
}
