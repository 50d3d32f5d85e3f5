// Stand-in for the mobile ads SDK: nothing loads or shows.
package unnamed;

/** Background-init switches: off, so splash initializes on the calling thread. */
public class AdsInitSwitch {
    public static final AdsInitSwitch ON_BG_THREAD = new AdsInitSwitch(), ON_SINGLE_BG_THREAD = ON_BG_THREAD;

    public Object value() { return Boolean.FALSE; }
}
