// Stand-in for Play Core app update: a plain fake, not the library.
package unnamed;

public class UpdateInfo {
    public static final int UPDATE_NOT_AVAILABLE = 1, UPDATE_AVAILABLE = 2, FLEXIBLE = 0;
    final int availability, allowedType;

    public UpdateInfo(int availability, int allowedType) { this.availability = availability; this.allowedType = allowedType; }

    public int updateAvailability() { return availability; }

    public boolean isUpdateTypeAllowed(int type) { return availability == UPDATE_AVAILABLE && type == allowedType; }
}
