// Stand-in for OneSignal's in-app message view: only its completion callback.
package app.promo;

public class PopupView {
    public interface Callback {
        void onComplete();
    }
}
