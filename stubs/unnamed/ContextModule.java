// Stand-in for Play Core app update: a plain fake, not the library.
package unnamed;

import android.content.Context;

public class ContextModule {
    public final Context context;

    public ContextModule(Context context) { this.context = context; }
}
