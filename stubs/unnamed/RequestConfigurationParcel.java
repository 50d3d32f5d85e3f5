// Stand-in for the mobile ads SDK: nothing loads or shows.
package unnamed;

public class RequestConfigurationParcel {
    public RequestConfigurationParcel(RequestConfiguration configuration) {}
}
