/*
 * Robolectric tests for the home screen. setUp builds MainActivity and drains the main looper
 * before each test, so work that was posted during startup has already run. One test checks the
 * title, the options menu, three background images, seven labelled items, the two rotations and
 * the flex height. The other test clicks each entry in turn and reads which activity that click
 * started.
 */
package com.quameza.quick.space;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.quameza.quick.space.activity.AppManagerActivity;
import com.quameza.quick.space.activity.CpuCoolingActivity;
import com.quameza.quick.space.activity.JunkCleanActivity;
import com.quameza.quick.space.activity.MemoryBoosterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home screen and where its clicks lead. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist and have been laid out before the asserts read sizes and drawables.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs whatever is still queued on the main looper, so values set by posted runnables are
        // in place when the tests read them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeShowsToolbarImagesLabelsAndIcons() {
        assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
        assertEquals(activity.getToolbar().getTitle(), activity.getTitle());
        // The first item of the options menu the activity created must have the title "gift".
        assertEquals("gift", shadowOf(activity).getOptionsMenu().getItem(0).getTitle());
        assertEquals(R.drawable.bg_home, shadowOf(activity.mContent.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.ic_home_center, shadowOf(activity.mScanCenter.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.bg_home_bottom, shadowOf(activity.mBottomFour.getBackground()).getCreatedFromResId());

        // There are seven items but only four icons: items 4 to 6 repeat the labels of items 0 to
        // 2 with no top drawable. For example, at i = 5 the label is "Memory Booster", and since 5
        // >= 4 the top drawable must be null.
        String[] labels = {"Junk Clean", "Memory Booster", "CPU Cooler", "App Manager", "Junk Clean",
                "Memory Booster", "CPU Cooler"};
        int[] icons = {R.drawable.ic_home_junk, R.drawable.ic_home_booster, R.drawable.ic_home_cpu,
                R.drawable.ic_home_app};
        TextView[] items = {activity.mItem0, activity.mItem1, activity.mItem2, activity.mItem3,
                activity.mItem4, activity.mItem5, activity.mItem6};
        for (int i = 0; i < items.length; i++) {
            assertEquals(labels[i], items[i].getText().toString());
            if (i < icons.length) {
                // getCompoundDrawables() returns left, top, right and bottom, so index 1 is the
                // drawable above the text.
                assertEquals(icons[i], shadowOf(items[i].getCompoundDrawables()[1]).getCreatedFromResId());
            } else {
                assertNull(items[i].getCompoundDrawables()[1]);
            }
        }

        // the two images turn in opposite directions
        assertNotEquals(0f, activity.mRotate.getRotation(), 0f);
        // A delta of 0 means the second rotation must be exactly the negative of the first, not
        // just close to it.
        assertEquals(-activity.mRotate.getRotation(), activity.mRotate2.getRotation(), 0f);

        // the flex area fills what the toolbar and the bottom bar leave
        assertEquals(activity.mContent.getHeight() - activity.mBottomFour.getHeight()
                - activity.getToolbar().getHeight(), activity.mFlex.getHeight());
    }

    @Test
    public void clicksOpenTheirScreens() {
        // views and screens line up by index. The scan centre and item 0 both open
        // JunkCleanActivity, and items 4 to 6 open the same screens as items 1 to 3.
        View[] views = {activity.mScanCenter, activity.mItem0, activity.mItem1, activity.mItem2,
                activity.mItem3, activity.mItem4, activity.mItem5, activity.mItem6};
        Class<?>[] screens = {JunkCleanActivity.class, JunkCleanActivity.class, MemoryBoosterActivity.class,
                CpuCoolingActivity.class, AppManagerActivity.class, JunkCleanActivity.class,
                MemoryBoosterActivity.class, CpuCoolingActivity.class};
        for (int i = 0; i < views.length; i++) {
            views[i].performClick();
            // lets the debounced click listener take the next click
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent its own click started.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
