package com.base.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command: starts the app as Android would, under Robolectric. The application is
 * created from the manifest, the manifest's launcher activity is started, the main looper runs with
 * the clock advancing so timers fire, and each activity that comes to the front is followed: its
 * class is printed and a PNG of its screen is written under target/screens/.
 * The local stand-in server (stubs/standin-server) is started first and the app pointed at it.
 * Run with -Dstart.seconds=N to let the app run longer (default 40 s of app time).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Started first, so the app's first requests find the local server listening.
        standin.StandinLauncher.start();
        android.app.Application context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The output folder can be changed with -Dstart.out.
        File dir = new File(System.getProperty("start.out", "target/screens"));
        dir.mkdirs();
        // This counts looper seconds, not wall-clock seconds.
        long seconds = Long.getLong("start.seconds", 40L);
        ActivityController<? extends Activity> controller = start(launch);
        int shown = 0;
        // Runs what is already due, so the launcher screen is laid out before its first picture.
        shadowOf(Looper.getMainLooper()).idle();
        show(controller.get(), dir, shown++);
        for (long s = 0; s < seconds; s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // A screen can be started from the activity or from the application context, so both
            // are checked, the activity first.
            Intent next = shadowOf(controller.get()).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(context).getNextStartedActivity();
            }
            // Intents without a component are skipped, because start needs the class name to build
            // the activity.
            if (next != null && next.getComponent() != null) {
                controller = start(next);
                // let the screen settle (its first loads and animations) before it is drawn
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                // The settle second counts against the budget, so the whole run stays near the
                // requested number of seconds.
                s++;
                show(controller.get(), dir, shown++);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        // Only intents with a component reach this call, so getComponent is not null here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start, post-create, resume and visible, as a
        // real launch does.
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static void show(Activity activity, File dir, int index) throws Exception {
        System.out.println("START: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        // Falls back to 1080 by 1920 when the decor view has not been laid out, since a bitmap
        // needs a non-zero size.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The zero-padded index keeps the files in the order the screens appeared. For example,
        // index 3 and SplashActivity give 03-SplashActivity.png.
        File png = new File(dir, String.format("%02d-%s.png", index, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("START: screen written to " + png.getPath());
    }
}
