/*
 * Robolectric tests of start-up: the application starts CleanService and the manifest declares it,
 * and the splash shows its image and opens MainActivity exactly at 2000 ms, not before.
 */
package com.quameza.quick.space;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.demo.cleanlib.service.CleanService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The application starts the clean service; the splash opens the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsDeclaredCleanService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        ComponentName service = new ComponentName(app, CleanService.class);
        // The shadow records startService calls; the first one recorded must name CleanService.
        assertEquals(service, shadowOf(app).getNextStartedService().getComponent());
        // getServiceInfo throws NameNotFoundException if the manifest does not declare the
        // service.
        assertNotNull(app.getPackageManager().getServiceInfo(service, 0));
    }

    @Test
    public void splashShowsImageThenOpensHomeAfter2000Ms() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(R.drawable.splash, shadowOf(splash.mContent.getBackground()).getCreatedFromResId());

        // At 1900 ms nothing has started yet and the splash is still open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // 100 ms more reaches 2000 ms, when MainActivity must start and the splash finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
