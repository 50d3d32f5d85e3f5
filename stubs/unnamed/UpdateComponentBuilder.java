// Stand-in for Play Core app update: a plain fake, not the library.
package unnamed;

public class UpdateComponentBuilder {
    public ContextModule contextModule;

    public UpdateComponent build() {
        UpdateComponent c = new UpdateComponent();
        c.managerProvider = new ComponentProvider(contextModule);
        return c;
    }
}
