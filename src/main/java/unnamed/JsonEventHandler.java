/*
 * Callback that receives a named event with its JSON payload and a Context.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public interface JsonEventHandler {

    void dispatchJsonEvent(Context context, String name, JSONObject json);
}
