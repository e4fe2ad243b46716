/*
 * Holds a cached state model alongside a shared static lock object.
 */
package app.promo;

public class StateHolder {

    public CachedStateModel cachedState;
    public static final Object lock = new Object();
}
