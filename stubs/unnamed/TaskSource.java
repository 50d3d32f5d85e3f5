// Stand-in for Play Core tasks: a plain fake, not the library.
package unnamed;

public class TaskSource {
    public final PlayTask task = new PlayTask();

    public void setResult(Object result) { task.finish(true, result, null); }

    public void setException(Exception e) { task.finish(false, null, e); }
}
