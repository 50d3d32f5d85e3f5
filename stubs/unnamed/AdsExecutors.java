// Stand-in for the mobile ads SDK: nothing loads or shows.
package unnamed;

import java.util.concurrent.Executor;

public class AdsExecutors {
    public static final Executor BACKGROUND = Runnable::run, SINGLE_BACKGROUND = BACKGROUND;
}
