// Stand-in for Play Core app update: a plain fake, not the library.
package unnamed;

/** Makes the one UpdateManager on first get(). */
public class ComponentProvider {
    final ContextModule module;
    Object instance;

    public ComponentProvider(ContextModule module) { this.module = module; }

    public synchronized Object get() {
        if (instance == null) instance = new UpdateManager(module.context);
        return instance;
    }
}
