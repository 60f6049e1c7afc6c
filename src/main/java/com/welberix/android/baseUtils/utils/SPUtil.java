package com.welberix.android.baseUtils.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The app's stored values (SharedPreferences), each under an SPKey.
 */
public class SPUtil {
    /**
     * All values share one private file, so clear wipes every key.
     */
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Integer, Long, Float or Boolean; anything else is stored as its text.
     */
    public static void put(Context context, String key, Object value) {
        // A String falls to the last branch. So does null, which is stored as the text "null".
        SharedPreferences.Editor editor = preferences(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk later, but get sees the new value at once.
        editor.apply();
    }

    /**
     * The stored value, or defaultValue when there is none.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        // Values come back in the type they were put with, so callers cast. A stored value is
        // never null, so null means absent.
        Object value = preferences(context).getAll().get(key);
        return value != null ? value : defaultValue;
    }

    /**
     * The object stored under key as Base64 of its serialized form, or null.
     */
    public static Object readObject(Context context, String key) {
        String text = preferences(context).getString(key, null);
        if (text == null) {
            return null;
        }
        // Decodes with the same Base64 flags saveObject encodes with.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // A stream that no longer matches its class, or a read error, gives null, the same as
            // no value.
            return null;
        }
    }

    /**
     * Stores a Serializable object as Base64 of its serialized form, for readObject.
     */
    public static void saveObject(Context context, String key, Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            // If serializing fails nothing is written, and any earlier value under key stays.
            return;
        }
        put(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
    }

    /**
     * Forgets every stored value.
     */
    public static void clear(Context context) {
        // MyFragment's logout relies on this to drop the login and profile keys too.
        preferences(context).edit().clear().apply();
    }
}
