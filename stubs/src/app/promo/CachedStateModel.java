// Stand-in for OneSignal's cached state model, which StateHolder only holds.
package app.promo;

public class CachedStateModel {
}
