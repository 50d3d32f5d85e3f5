// Stand-in for the mobile ads SDK: nothing loads or shows.
package unnamed;

/** Background-init switches: off, so splash initializes on the calling thread. */
public class za4 {
    public static final za4 a = new za4(), b = a;

    public Object l() { return Boolean.FALSE; }
}
