// Stand-in for OneSignal's in-app message host: it records that its animation finished.
package app.promo;

public class AppHost {
    public boolean animationFinished;

    public static void onAnimationFinished(AppHost host) {
        host.animationFinished = true;
    }
}
