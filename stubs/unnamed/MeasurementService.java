package unnamed;

import com.google.android.gms.measurement.internal.zzn;

/** Stand-in for the measurement SDK's service. */
public interface MeasurementService {
    AppInfo getAppInfo(zzn appMetadata);

    AnalyticsLogger getLogger();
}
