// Stand-in for OneSignal's entry point (the builder S_MyApp's push setup drives): it records the
// settings it is given; nothing is sent.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    /** The builder whose settings were last started with init(), or null. */
    public static Builder started;

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    /** Handler for opened notifications. */
    public interface NotificationOpenedHandler {
    }

    public static class Builder {
        public final Context context;
        public NotificationOpenedHandler openedHandler;
        public int displayOption;
        public boolean unsubscribeWhenDisabled;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.openedHandler = handler;
            return this;
        }

        public Builder inFocusDisplaying(int option) {
            this.displayOption = option;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            this.unsubscribeWhenDisabled = unsubscribe;
            return this;
        }

        /**
         * Here init() only records this builder in started, while OneSignal's own init() starts
         * the SDK and registers the device for push.
         */
        public void init() {
            started = this;
        }
    }
}
