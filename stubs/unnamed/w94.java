// Stand-in for the mobile ads SDK: nothing loads or shows.
package unnamed;

import android.content.Context;

public class w94 {
    public static final Object J9 = "J9";

    public static void a(Context context) {}
}
