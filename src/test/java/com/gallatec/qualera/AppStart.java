package com.gallatec.qualera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import appserver.AppServer;

/**
 * The start: runs the launcher the way Android does (the application, then SplashActivity),
 * follows every screen the app opens until it settles, and saves a PNG of each screen under
 * target/screens/. Run it with the README's start command; it is not part of the test run.
 * The app's server (the stand-in) runs beside it on a free port, on a connected network.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = ServerHost.start();
        System.out.println("The app's server stand-in answers at " + System.getProperty("app.host"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
        int screen = 0;
        save(current, dir, screen++);
        while (screen < 10) {
            Intent next = waitForNextScreen(current, 10000);
            if (next == null) {
                break;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, next).setup().get();
            settle(1000);
            save(current, dir, screen++);
        }
        System.out.println("The app settled on " + current.getClass().getSimpleName() + "; screens in " + dir.getAbsolutePath());
    }

    /** Lets the main looper run the posted work and the background tasks answer, until a screen is opened. */
    static Intent waitForNextScreen(Activity activity, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    static void save(Activity activity, File dir, int index) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = 720;
        int height = 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(dir, String.format("%02d-%s.png", index, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + file.getName());
    }
}
