/*
 * Robolectric tests for the app manager. Two fake packages with their sizes are installed before
 * the activity starts. The test then waits for the list to fill, checks one row's size, clicks
 * Uninstall and broadcasts the package's removal to see the row go. A second test destroys the
 * activity straight after create.
 */
package com.quameza.quick.space.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.demo.cleanlib.c.ScannersTest;
import com.quameza.quick.space.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The installed apps with their sizes; Uninstall asks the system; a removed package's row goes. */
@RunWith(RobolectricTestRunner.class)
public class AppManagerActivityTest {

    /**
     * Looks only at the list's current child views and picks the row whose name TextView matches
     * packageName. It returns null when no attached row matches, so a row that is not laid out
     * also counts as absent.
     */
    private static View row(AppManagerActivity activity, String packageName) {
        for (int i = 0; i < activity.mList.getChildCount(); i++) {
            View row = activity.mList.getChildAt(i);
            if (packageName.equals(((TextView) row.findViewById(R.id.tv_app_name)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void listsAppsUninstallsAndDropsRemovedRow() throws Exception {
        ScannersTest.install("com.example.one", 1000, 100, 10);
        ScannersTest.install("com.example.two", 2000, 200, 20);
        final AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        assertEquals("App Manager", activity.getTitle().toString());
        // The list fills after setup() returns, so the test waits on the adapter count instead of
        // reading it at once. The expected count of three includes one item beyond the two
        // packages installed here.
        ScannersTest.await(() -> activity.mList.getAdapter().getItemCount() == 3);
        // Lets the queued UI updates run on the main looper, after which the progress view must be
        // hidden.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.mProgress.getVisibility());

        View row = row(activity, "com.example.one");
        // 1110 is the sum of the three sizes given to install: 1000 + 100 + 10. It is formatted
        // with the same Formatter so the units and locale match the row.
        assertEquals(Formatter.formatFileSize(activity, 1110),
                ((TextView) row.findViewById(R.id.tv_app_size)).getText().toString());
        row.findViewById(R.id.btn_uninstall).performClick();
        Intent delete = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals(Uri.parse("package:com.example.one"), delete.getData());

        // After this removal broadcast and an idle loop, the count must drop from 3 to 2, and
        // row() must find no row for the package.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.one")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.mList.getAdapter().getItemCount());
        assertNull(row(activity, "com.example.one"));
    }

    /**
     * The test passes as long as destroy() does not throw. create() alone does not start or resume
     * the activity.
     */
    @Test
    public void closesBeforeTheScanEnds() {
        // the change monitor is stopped though it never registered
        Robolectric.buildActivity(AppManagerActivity.class).create().destroy();
    }
}
