// Stand-in for Play Core app update: a plain fake, not the library.
package unnamed;

public class UpdateComponentHolder {
    public static UpdateComponent instance;
}
