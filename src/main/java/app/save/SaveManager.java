/*
 * Stores values as strings in a private SharedPreferences file named game_save, keyed by the
 * SaveKey constant's name, and parses counts back as integers.
 */
package app.save;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the game's saved values.
 */
public class SaveManager {

    public enum SaveKey {
        NUMBER_OF_COINS,
        SET_HIGH_SCORE
    }

    private final SharedPreferences prefs;

    public SaveManager(Context context) {
        prefs = context.getSharedPreferences("game_save", Context.MODE_PRIVATE);
    }

    public boolean hasSaveData() {
        // True once any key has been written.
        return !prefs.getAll().isEmpty();
    }

    public void saveValue(SaveKey key, String value) {
        // apply writes to disk in the background, but the new value is readable through loadCount
        // at once.
        prefs.edit().putString(key.name(), value).apply();
    }

    /** 0 when nothing was saved under the key. */
    public int loadCount(SaveKey key) {
        // A stored value that is not an integer string makes parseInt throw NumberFormatException.
        return Integer.parseInt(prefs.getString(key.name(), "0"));
    }
}
