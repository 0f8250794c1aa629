package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Object store over one SharedPreferences file: each object is kept as JSON under its key. Writes
 * go to the public editor, which the caller commits.
 */
public class PrefStore {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;
    public final Gson gson = new Gson();

    public PrefStore(Context context, String name, int mode) {
        preferences = context.getSharedPreferences(name, mode);
        // One editor for each store, made here; write changes nothing stored until the caller
        // commits it.
        editor = preferences.edit();
    }

    public static PrefStore open(Context context, String name, int mode) {
        // Each call makes a new store and a new editor.
        return new PrefStore(context, name, mode);
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public <T> T read(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        // JSON that does not fit the type makes Gson throw.
        return json == null ? null : gson.fromJson(json, type);
    }

    public void write(String key, Object value) {
        editor.putString(key, gson.toJson(value));
    }
}
