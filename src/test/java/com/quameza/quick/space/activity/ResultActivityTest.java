/*
 * Robolectric tests for the result screen. Each case opens ResultActivity with a from_type extra
 * and checks the title, image and text chosen for it. The other test checks that each of the four
 * cards shows its image, opens its task screen and finishes the result screen.
 */
package com.quameza.quick.space.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.quameza.quick.space.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The result screen follows its from-type, and its cards open the tasks. */
@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    /**
     * Builds a fresh activity from an intent carrying from_type and takes it through setup(), so
     * every call gives a new, visible screen.
     */
    private static ResultActivity open(String fromType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("from_type", fromType);
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    @Test
    public void showsTitleImageAndTextOfItsFromType() {
        // Each row holds the from_type, then the expected title, then the expected text, and
        // images lines up with the rows. For example, "memory" must give "Memory Booster",
        // ic_result_booster and "Memory boosted".
        String[][] cases = {{"cpu", "CPU Cooler", "CPU cooled down"}, {"junk", "Junk Clean", "Junk cleaned"},
                {"memory", "Memory Booster", "Memory boosted"}};
        int[] images = {R.drawable.ic_result_cpu, R.drawable.ic_result_junk, R.drawable.ic_result_booster};
        for (int i = 0; i < cases.length; i++) {
            ResultActivity activity = open(cases[i][0]);
            assertEquals(cases[i][1], activity.getTitle().toString());
            assertEquals(images[i], shadowOf(activity.mIconShow.getDrawable()).getCreatedFromResId());
            assertEquals(cases[i][2], activity.mTextShow.getText().toString());
        }
    }

    @Test
    public void cardsOpenTheirTaskAndFinish() {
        Class<?>[] screens = {JunkCleanActivity.class, MemoryBoosterActivity.class, CpuCoolingActivity.class,
                AppManagerActivity.class};
        int[] images = {R.drawable.ic_card_junk, R.drawable.ic_card_booster, R.drawable.ic_card_cpu,
                R.drawable.ic_card_app};
        for (int i = 0; i < screens.length; i++) {
            // A new activity is opened for each card because a click finishes the one that was
            // clicked.
            ResultActivity activity = open("junk");
            // Indexing this array by i keeps card i paired with images[i] and screens[i].
            ImageView card = new ImageView[]{activity.mCardJunk, activity.mCardBooster, activity.mCardCpu,
                    activity.mCardApp}[i];
            assertEquals(images[i], shadowOf(card.getDrawable()).getCreatedFromResId());
            card.performClick();
            // lets the debounced click listener take the next click
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // Opening a task must also finish the result screen.
            assertTrue(activity.isFinishing());
        }
    }
}
