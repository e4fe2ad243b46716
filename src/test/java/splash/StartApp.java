/*
 * Walks the app's screens in the order the app opens them, and holds the looper helpers the splash
 * tests use. start sets the server's URL property before the first screen is built and clears it
 * at the end. follow and await advance the paused main looper in bounded steps, so replies posted
 * from the server's thread reach the app. Each pass builds the screen the last intent named and
 * waits for the next one before drawing the current one, so the image shows the screen after its
 * startup work. NATIVE graphics mode is what lets draw produce real pixels.
 */
package splash;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedLooper;

import configserver.ConfigServer;

/**
 * The start: launches the app as a user would, against the config server stand-in. Robolectric
 * creates the app class the manifest names; this starts the manifest's launcher activity, follows
 * each of the app's own screens that the app opens by itself, prints each class name and writes
 * target/screens/NN-Name.png. Not part of the test suite: {@code mvn -B test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ConfigServer server = new ConfigServer();
        // Set before any screen is built, since the screens read it during their startup.
        System.setProperty(ConfigServer.PROPERTY, server.baseUrl());
        try {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("app: " + app.getClass().getName() + ", config server: " + server.baseUrl());
            // Android keeps the connectivity state as a sticky broadcast: a receiver registered for
            // it gets it at once.
            app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            File dir = new File("target/screens");
            dir.mkdirs();
            // Null when the manifest names no launcher activity, and then no screen is built.
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The loop ends when follow returns null, so a screen that opens none of the app's
            // screens within ten seconds of looper time is the last.
            for (int n = 1; next != null; n++) {
                // The intent is passed on so the screen sees the extras its predecessor put in it;
                // setup runs it through create, start and resume and makes it visible.
                Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                String name = screen.getClass().getName();
                System.out.printf("%02d %s%n", n, name);
                next = follow(app);
                // Only the simple class name is kept: with n = 3 and a class ending in
                // .S_FirstSplashActivity, the file is 03-S_FirstSplashActivity.png.
                shoot(screen.getWindow().getDecorView(), new File(dir, String.format("%02d-%s.png", n, name.substring(name.lastIndexOf('.') + 1))));
            }
        } finally {
            // Runs even when a screen throws, so the server's thread stops and no later test in
            // the same run sees this URL.
            server.stop();
            System.clearProperty(ConfigServer.PROPERTY);
        }
    }

    /**
     * Runs the main looper (its clock, and real waits for what other threads post, such as the
     * server's reply) until the app starts one of its own screens; null after 10 s of app time.
     */
    static Intent follow(Application app) {
        // A one-slot array, so the lambda can hand back the intent it finds.
        Intent[] found = new Intent[1];
        await(() -> {
            Intent intent;
            // Drains the started intents in order. Those that don't resolve to an activity of the
            // app's package, such as store links, are printed and dropped, and draining stops at
            // the first of the app's own.
            while (found[0] == null && (intent = shadowOf(app).getNextStartedActivity()) != null) {
                ComponentName target = intent.resolveActivity(app.getPackageManager());
                if (target != null && target.getPackageName().equals(app.getPackageName())) {
                    // setComponent puts the resolved class on the intent, which start then reads
                    // through getComponent even when the app started it implicitly.
                    found[0] = intent.setComponent(target);
                } else {
                    System.out.println("   (outside the app: " + intent.getAction() + ")");
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Runs the main looper as follow does until done holds; false after 10 s of app time. */
    static boolean await(BooleanSupplier done) {
        // 100 steps of 100 ms of looper time make the ten seconds; real time taken by poll adds to
        // that.
        for (int step = 0; step < 100; step++) {
            // Runs what is due now before each check, so a condition that already holds costs no
            // looper time.
            shadowOf(getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            ((ShadowPausedLooper) shadowOf(getMainLooper())).poll(50);
            // Moves the looper clock on, so delayed posts such as polling timers fall due.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return false;
    }

    /**
     * Draws the view tree into a bitmap the size of the root. A root not yet laid out has zero
     * size, and createBitmap then throws. The quality 100 is ignored because PNG is lossless.
     */
    static void shoot(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
