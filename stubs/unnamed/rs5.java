// Stand-in for the mobile ads SDK: nothing loads or shows.
package unnamed;

public class rs5 {
    public rs5(je2 configuration) {}
}
