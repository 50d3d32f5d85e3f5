// Stand-in for Play Core app update: a plain fake, not the library.
package unnamed;

public class InstallState {
    public static final int DOWNLOADED = 11;
    final int status;

    public InstallState(int status) { this.status = status; }

    public int installStatus() { return status; }

    public interface Listener { void onStateUpdate(InstallState state); }
}
