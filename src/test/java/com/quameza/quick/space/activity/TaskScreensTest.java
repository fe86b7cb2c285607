/*
 * Robolectric tests for the three task screens. runToEnd starts a screen and advances the main
 * looper's clock by five seconds. It then expects a ResultActivity intent with the matching
 * from_type and a finishing screen. Each test then reads the end state its animations left on the
 * views.
 */
package com.quameza.quick.space.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.quameza.quick.space.R;
import com.quameza.quick.space.animation.AnimationStopper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Each task screen runs its animations to the end and hands on to the result. */
@RunWith(RobolectricTestRunner.class)
public class TaskScreensTest {

    /**
     * Returns the finished activity so the caller can check the final view properties. This
     * assumes each screen's animations, and its hand-off to the result screen, complete within
     * five seconds.
     */
    private static <T extends Activity> T runToEnd(Class<T> screen, String title, String fromType) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        assertEquals(title, activity.getTitle().toString());
        // idleFor moves the main looper's clock forward and runs every task that falls due within
        // that time, so animations driven from the main looper reach their final values.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(fromType, next.getStringExtra("from_type"));
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void junkCleanShrinksIconsThenOpensResult() {
        JunkCleanActivity activity = runToEnd(JunkCleanActivity.class, "Junk Clean", "junk");
        View icons = activity.findViewById(R.id.iv_junk_icons);
        // 2880 degrees is eight full turns of 360, and a scaleX of 0 means the icons have shrunk
        // away.
        assertEquals(2880f, icons.getRotation(), 0f);
        assertEquals(0f, icons.getScaleX(), 0f);
    }

    @Test
    public void memoryBoosterScalesDownThenFliesRocketByItsBottom() {
        MemoryBoosterActivity activity = runToEnd(MemoryBoosterActivity.class, "Memory Booster", "memory");
        View rocket = activity.findViewById(R.id.iv_booster_rocket);
        // Requiring a positive bottom stops the next assert from passing trivially as 0 == 0.
        assertTrue(rocket.getBottom() > 0);
        // A translation equal to minus the rocket's bottom lifts the rocket by exactly its own
        // bottom coordinate, so its lower edge ends at its parent's top.
        assertEquals(-rocket.getBottom(), rocket.getTranslationY(), 0f);
        assertEquals(0f, activity.findViewById(R.id.iv_booster_bg).getScaleX(), 0f);
        // 1800 degrees is five full turns.
        assertEquals(1800f, activity.findViewById(R.id.iv_booster_rotate).getRotation(), 0f);
    }

    @Test
    public void cpuCoolingSnowsThenOpensResult() {
        CpuCoolingActivity activity = runToEnd(CpuCoolingActivity.class, "CPU Cooler", "cpu");
        ViewGroup content = (ViewGroup) activity.findViewById(R.id.cl_content);
        // the rotate and centre images, then the snow flakes
        assertTrue(content.getChildCount() > 2);
        // 360 degrees is one full turn.
        assertEquals(360f, activity.findViewById(R.id.iv_cpu_rotate).getRotation(), 0f);
        // a stopper with nothing to stop stops nothing, and does not throw
        new AnimationStopper().stop();
    }
}
