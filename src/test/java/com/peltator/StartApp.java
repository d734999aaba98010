package com.peltator;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.peltator.activities.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The start command (README): launches the app from its launcher activity in Robolectric, lets the
 * splash route, prints the screen reached with its visible texts and saves a screenshot of it.
 * Not part of the test suite (pom.xml excludes it); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        report(splash, "splash");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        // Null means the splash started nothing within the 2000 ms.
        Activity reached = AppDriver.followNext(splash);
        if (reached == null) {
            throw new AssertionError("the splash routed nowhere");
        }
        // lets the screen load what it asks the API for
        for (int i = 0; i < 30; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            // The sleep gives work on other threads real time to finish; 30 rounds are about 3 s
            // of looper time plus 3 s of wall time.
            Thread.sleep(100);
        }
        report(reached, "screen");
        View root = reached.getWindow().getDecorView();
        // The qualifiers give 360x640 dp at xhdpi, twice the dp in pixels, so the bitmap is about
        // 720x1280.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing yields real pixels only because the class runs in NATIVE graphics mode.
        root.draw(new Canvas(shot));
        // -Dscreenshot sets another path; its folder must already exist, or opening the stream
        // throws.
        File file = new File(System.getProperty("screenshot", "target/start-screen.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument is ignored.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }

    private static void report(Activity activity, String what) {
        System.out.println(what + " reached: " + activity.getClass().getSimpleName());
        for (String text : AppDriver.visibleTexts(activity)) {
            System.out.println("  | " + text);
        }
    }
}
