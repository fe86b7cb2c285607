/*
 * Robolectric test for the resource loader. It checks that a known name resolves to its drawable
 * id, and that a request naming a missing resource is not ready. It also checks that such a
 * request never calls back, whether it names one resource or several.
 */
package com.quameza.quick.space.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.quameza.quick.space.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A request is ready only when every name exists; otherwise nothing is called back. */
@RunWith(RobolectricTestRunner.class)
public class ResourceLoaderTest {

    @Test
    public void missingNameIsNotReadyAndCallsNothingBack() {
        ResourceLoader loader = ResourceLoader.with(RuntimeEnvironment.getApplication());
        // The name "splash" must resolve to the id generated for R.drawable.splash.
        assertEquals(R.drawable.splash, loader.load("splash").getResId());
        ResourceLoader.ResourceRequest missing = loader.load("no_such_image");
        assertFalse(missing.isReady());
        // Any call of onLoaded fails the test, so the test passes only if a request that is not
        // ready never calls back.
        missing.into(new ResourceLoader.ResourceCallback() {
            @Override
            public void onLoaded(int resId) {
                fail();
            }
        });
        // Even with one valid name present, the array callback must not be called at all, rather
        // than called with only the ids that resolved.
        loader.load("splash", "no_such_image").into(new ResourceLoader.DrawableArrayCallback() {
            @Override
            public void onLoaded(int[] resIds) {
                fail();
            }
        });
    }
}
