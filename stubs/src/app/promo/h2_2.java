// Stand-in for OneSignal's entry point (the builder S_MyApp's push setup drives): it records the
// settings it is given; nothing is sent.
package app.promo;

import android.content.Context;

public class h2_2 {
    /** The builder whose settings were last started with b(), or null. */
    public static f_2 started;

    public static f_2 G(Context context) {
        return new f_2(context);
    }

    /** Handler for opened notifications. */
    public interface j_2 {
    }

    public static class f_2 {
        public final Context context;
        public j_2 openedHandler;
        public int displayOption;
        public boolean unsubscribeWhenDisabled;

        public f_2(Context context) {
            this.context = context;
        }

        public f_2 c(j_2 handler) {
            this.openedHandler = handler;
            return this;
        }

        public f_2 a(int option) {
            this.displayOption = option;
            return this;
        }

        public f_2 d(boolean unsubscribe) {
            this.unsubscribeWhenDisabled = unsubscribe;
            return this;
        }

        public void b() {
            started = this;
        }
    }
}
