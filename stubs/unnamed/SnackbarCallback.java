// Stand-in for Material Snackbar: a small working replacement, not the library.
package unnamed;

public interface SnackbarCallback {
    void show();

    void dismiss(int event);
}
