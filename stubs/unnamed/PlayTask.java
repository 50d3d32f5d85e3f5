// Stand-in for Play Core tasks: a plain fake, not the library.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class PlayTask {
    boolean complete, successful;
    Object result;
    Exception exception;
    final ArrayList<Runnable> pending = new ArrayList<>();

    public PlayTask addOnSuccessListener(Executor executor, OnSuccessListener l) {
        return whenDone(() -> { if (successful) executor.execute(() -> l.onSuccess(result)); });
    }

    public PlayTask addOnCompleteListener(OnCompleteListener l) {
        return whenDone(() -> TaskExecutors.MAIN_THREAD.execute(() -> l.onComplete(this)));
    }

    public synchronized boolean isSuccessful() { return successful; }

    /**
     * Returns null before completion or on failure, where the library throws instead.
     */
    public synchronized Object getResult() { return result; }

    public synchronized Exception getException() { return exception; }

    synchronized PlayTask whenDone(Runnable r) {
        if (complete) r.run(); else pending.add(r);
        return this;
    }

    synchronized void finish(boolean ok, Object res, Exception e) {
        complete = true; successful = ok; result = res; exception = e;
        for (Runnable r : pending) r.run();
        pending.clear();
    }

    public interface OnSuccessListener { void onSuccess(Object result); }

    public interface OnCompleteListener { void onComplete(PlayTask task); }
}
