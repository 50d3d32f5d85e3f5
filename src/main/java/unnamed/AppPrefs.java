/*
 * Static holders for the app's shared preferences and their editor. Each getter reads one setting:
 * the ad status or one of the three plan product ids. A getter falls back to a fixed default when
 * its key is absent.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * The "SharedPref" preferences that splash_activity opens, and the settings read from them.
 */
public final class AppPrefs {
    /**
     * A static field starts as null, so every getter throws NullPointerException until this is
     * assigned.
     */
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    public static String adsStatus() {
        return preferences.getString("ads_status", "off");
    }

    public static String plan7DayId() {
        return preferences.getString("plan_7day_id", "plan_7day");
    }

    public static String plan28DayId() {
        return preferences.getString("plan_28day_id", "plan_28day");
    }

    public static String plan365DayId() {
        return preferences.getString("plan_365day_id", "plan_365day");
    }
}
