// Stand-in for the mobile ads SDK: nothing loads or shows.
package unnamed;

public class w54 {
    public static final w54 d = new w54();
    public final Flags c = new Flags();

    public static class Flags {
        /** Every flag is off. */
        public Object a(Object flag) { return Boolean.FALSE; }
    }
}
