// Stand-in for the mobile ads SDK: nothing loads or shows.
package unnamed;

/** Request configuration; -1 = unset. */
public class je2 {
    public int a = -1, b = -1;
}
