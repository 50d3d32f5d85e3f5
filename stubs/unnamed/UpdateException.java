// Stand-in for Play Core app update: a plain fake, not the library.
package unnamed;

public class UpdateException extends Exception {
    public final int errorCode;

    public UpdateException(int errorCode, int kind) {
        super("Install Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }
}
