// Stand-in for the mobile ads SDK: nothing loads or shows.
package unnamed;

import java.util.concurrent.Executor;

public class lp4 {
    public static final Executor a = Runnable::run, b = a;
}
