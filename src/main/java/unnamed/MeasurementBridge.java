/*
 * Contract for a measurement backend. It covers logging events, setting the user id and minimum
 * session duration, and reading and writing user and conditional user properties. It also reports
 * app, instance and screen identifiers and the current time in milliseconds.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementBridge {
    void clearConditionalUserProperty(String name, String startsWith, Bundle arguments);

    String getAppInstanceId();

    String getAppId();

    String getCurrentScreenName();

    String getGmpAppId();

    List<Bundle> getConditionalUserProperties(String startsWith, String name);

    Map<String, Object> getUserProperties(String name, String allParams, boolean includeParams);

    int getMaxUserProperties(String allParams);

    long getTimeNowMillis();

    void logEvent(String name, String orientation, Bundle arguments);

    void setConditionalUserProperty(Bundle arguments);

    void setMinimumSessionDuration(String duration);

    void setUserId(String username);
}
