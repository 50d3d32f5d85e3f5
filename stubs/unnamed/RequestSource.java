// Stand-in for the Play in-app review API: a plain fake, not the library.
package unnamed;

import android.content.Context;

public class RequestSource {
    public RequestSource(Context context) {}
}
