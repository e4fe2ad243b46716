/*
 * Single no-argument callback that callers implement to run an action when it is triggered.
 */
package app.ads;

public interface ActionCallback {
    void onAction();
}
