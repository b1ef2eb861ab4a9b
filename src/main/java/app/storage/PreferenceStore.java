/*
 * Routes every read and write of the default SharedPreferences through one method. INITIALIZE must
 * run first, because it binds prefs. After that, each operation reads or writes one key: writes
 * commit synchronously, and list values go to and from JSON array text.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.connection.state.StorageOperation;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Reads and writes the default SharedPreferences. args are [key, value]; INITIALIZE takes
 * [context]. Lists are stored as a JSON array, so their order is kept.
 */
public class PreferenceStore {
    public static final PreferenceStore instance = new PreferenceStore();

    /**
     * Null until INITIALIZE runs; every other operation dereferences it, so calling one first
     * throws NullPointerException.
     */
    public SharedPreferences prefs;

    public Object execute(List<Object> args, StorageOperation op) {
        if (op == StorageOperation.INITIALIZE) {
            prefs = PreferenceManager.getDefaultSharedPreferences((Context) args.get(0));
            return null;
        }
        // For SET operations args.get(1) is the value to write; for GET operations it is the
        // default. A one-element args list throws IndexOutOfBoundsException here.
        String key = (String) args.get(0);
        Object value = args.get(1);
        switch (op) {
            case SET_STRING:
                // commit() writes before returning, so a read right after sees the new value.
                prefs.edit().putString(key, (String) value).commit();
                return null;
            case SET_BOOL:
                prefs.edit().putBoolean(key, (Boolean) value).commit();
                return null;
            case SET_INT:
                prefs.edit().putInt(key, (Integer) value).commit();
                return null;
            case SET_SET:
                // A collection is saved as its JSON text, such as ["a","b"] for a list holding a
                // and b, which the default branch reads back in the same order.
                prefs.edit().putString(key, new JSONArray((Collection<?>) value).toString()).commit();
                return null;
            case GET_STRING:
                return prefs.getString(key, (String) value);
            case GET_BOOL:
                // A null default reads as false, so it is never unboxed.
                return prefs.getBoolean(key, value != null && (Boolean) value);
            case GET_INT:
                // A null default reads as 0.
                return prefs.getInt(key, value == null ? 0 : (Integer) value);
            // GET_SET and any other operation not handled above read a JSON list; a missing key
            // parses the "[]" default into an empty list.
            default:
                ArrayList<String> list = new ArrayList<>();
                try {
                    JSONArray stored = new JSONArray(prefs.getString(key, "[]"));
                    // The catch sits outside the loop, so a failure on an element returns the
                    // elements added before it, and unparsable text returns an empty list.
                    for (int i = 0; i < stored.length(); i++) {
                        list.add(stored.getString(i));
                    }
                } catch (JSONException e) {
                    // a value that is no list reads as empty
                }
                return list;
        }
    }
}
