/*
 * Each screen change goes through open, which builds the named activity and advances the looper
 * clock; the paused Choreographer makes animations move only with that clock. printTexts walks the
 * decor view to list visible, non-empty texts.
 */
package com.quameza.quick.space;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (mvn -B test -Dtest=Launch): the host's part, with Robolectric as the host. It
 * creates the application from the manifest, opens the manifest's launcher activity, lets the
 * splash's 2000 ms pass, then prints the screen reached and saves it as target/NAME.png.
 * -Dclick=ID clicks the view with that id name there first and shows the screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        // frames follow the host's clock, as on a device, instead of running animations at once
        ShadowChoreographer.setPaused(true);
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // Null if the manifest has no launcher activity, which makes open throw.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = open(launcher);
        // Idling exactly 2000 ms lets the splash's timed start run, so its next started activity
        // is recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // getNextStartedActivity returns null if the splash started nothing, and open then throws.
        screen = open(shadowOf(screen).getNextStartedActivity());
        String click = System.getProperty("click");
        if (click != null) {
            // The id name is looked up in the app package; an unknown name gives 0, findViewById
            // returns null and the click throws.
            screen.findViewById(screen.getResources().getIdentifier(click, "id", app.getPackageName())).performClick();
            screen = open(shadowOf(screen).getNextStartedActivity());
        }
        System.out.println("screen: " + screen.getClass().getName() + ", title: " + screen.getTitle());
        printTexts(screen.getWindow().getDecorView());
        View decor = screen.getWindow().getDecorView();
        // A zero width or height would make createBitmap throw, so the decor view must be laid out
        // by now.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Named after the activity's simple class name, for example target/MainActivity.png.
        String file = "target/" + screen.getClass().getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved: " + file);
    }

    /**
     * Starts the activity that the intent names and lets a second of the host's time pass, so its
     * layout and first work are done.
     */
    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // 20 rounds of 50 ms add up to 1000 ms; each real 20 ms sleep lets background threads post
        // work before the next round.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return activity;
    }

    private static void printTexts(View view) {
        // Hidden views and everything under them are skipped, since isShown is false for them.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
