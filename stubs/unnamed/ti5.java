// Stand-in for the mobile ads SDK: nothing loads or shows.
package unnamed;

public class ti5 {
    public ti5(jj5 manager) {}
}
