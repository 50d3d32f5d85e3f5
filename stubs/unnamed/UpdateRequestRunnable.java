// Stand-in for Play Core app update: a plain fake, not the library.
package unnamed;

/** The info request (service, ..) or the bind request wrapping it (connection, .., request, kind). */
public class UpdateRequestRunnable implements Runnable {
    TaskSource source;
    UpdateRequestRunnable request;

    public UpdateRequestRunnable(UpdateService service, TaskSource source, String packageName, TaskSource source2) { this.source = source; }

    public UpdateRequestRunnable(UpdateServiceConnection connection, TaskSource source, TaskSource source2, UpdateRequestRunnable request, int kind) { this.request = request; }

    public void run() {
        if (request != null) request.run();
        else source.setResult(UpdateService.offered != null ? UpdateService.offered : new UpdateInfo(UpdateInfo.UPDATE_NOT_AVAILABLE, -1));
    }
}
