/*
 * Single-method callback with no arguments and no result, fired through onConfirm.
 */
package app.ads;

public interface RedirectCallback {
    void onConfirm();
}
