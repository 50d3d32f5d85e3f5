// Stand-in for the mobile ads SDK: nothing loads or shows.
package unnamed;

public class AdsConfig {
    public static final AdsConfig INSTANCE = new AdsConfig();
    public final Flags flags = new Flags();

    public static class Flags {
        /** Every flag is off. */
        public Object get(Object flag) { return Boolean.FALSE; }
    }
}
