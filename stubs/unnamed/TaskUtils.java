// Stand-in for Play Core tasks: a plain fake, not the library.
package unnamed;

public class TaskUtils {
    public static PlayTask forException(Exception e) {
        TaskSource source = new TaskSource();
        source.setException(e);
        return source.task;
    }
}
