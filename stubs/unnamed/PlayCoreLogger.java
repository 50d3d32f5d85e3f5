// Stand-in for Play Core app update: a plain fake, not the library.
package unnamed;

import android.util.Log;
import java.util.Locale;

public class PlayCoreLogger {
    public final String tag;

    public PlayCoreLogger(String tag) { this.tag = tag; }

    public void info(String fmt, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) Log.i("PlayCore", format(tag, fmt, args));
    }

    public static String format(String tag, String fmt, Object[] args) {
        return tag + " : " + String.format(Locale.US, fmt, args);
    }
}
