/*
 * Robolectric tests for the library's scanners, which deliver their callbacks through the main
 * looper. install registers fake packages with sizes in the shadow package manager, and await
 * pumps the looper until a test's condition holds, failing after about five seconds. The tests
 * check each scanner's count, items, running totals and final result, that stopping a scanner
 * right after starting suppresses every callback, and that beans survive a Parcel round trip.
 */
package com.demo.cleanlib.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.os.Looper;
import android.os.Parcel;

import com.demo.cleanlib.b.AppBean;
import com.demo.cleanlib.b.AppCacheBean;
import com.demo.cleanlib.b.AppInstallBean;
import com.demo.cleanlib.b.AppProcessBean;
import com.demo.cleanlib.e.ProcessNames;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The library's scans, each with its count, items and running total. */
@RunWith(RobolectricTestRunner.class)
public class ScannersTest {
    /**
     * The test application, whose own package appears in the scans next to the ones install adds.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Installs a package whose sizes the host reports. */
    public static void install(String packageName, long data, long cache, long code) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED;
        PackageStats stats = new PackageStats(packageName);
        stats.dataSize = data;
        stats.cacheSize = cache;
        stats.codeSize = code;
        // Adding the package with stats both lists it and sets the sizes the shadow reports to
        // getPackageSizeInfo.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPackage(info, stats);
    }

    /** Runs the main looper while a scan's worker thread waits on it, until done. */
    public static void await(Callable<Boolean> done) throws Exception {
        // 500 rounds of idle plus a 10 ms sleep give a scan about five seconds; the sleep lets the
        // worker post its next callback.
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails the test if the condition still does not hold when the rounds run out.
        assertTrue(done.call());
    }

    @Test
    public void cacheScanReportsEachCacheSizeAndTheRunningTotal() throws Exception {
        // The app's own package gets zero sizes, so it adds a third item without changing the
        // total.
        install(context.getPackageName(), 0, 0, 0);
        install("com.example.one", 1, 100, 5);
        install("com.example.two", 2, 200, 6);
        final List<Long> totals = new ArrayList<>();
        final List<Long> sizes = new ArrayList<>();
        // Index 0 holds the final total and index 1 the count; -1 means that callback has not run
        // yet.
        final long[] finished = {-1, -1};
        new CacheSizeScanner().start(context, new CacheSizeScanner.ScanCallback() {
            @Override
            public void onCount(int size) {
                finished[1] = size;
            }

            @Override
            public void onItem(AppCacheBean bean, int pos, long currentSize, long totalSize) {
                assertEquals(bean.getCacheSize(), currentSize);
                sizes.add(currentSize);
                totals.add(totalSize);
            }

            @Override
            public void onFinished(List<AppCacheBean> infoBeanList, long totalCacheSize) {
                assertEquals(3, infoBeanList.size());
                finished[0] = totalCacheSize;
            }
        });
        // Waits for onFinished, the last callback.
        await(() -> finished[0] >= 0);
        assertEquals(3, finished[1]);
        assertEquals(3, sizes.size());
        long sum = 0;
        // Totals must be partial sums in report order: sizes reported as 100, 0, 200 must come
        // with totals 100, 100, 300.
        for (int i = 0; i < sizes.size(); i++) {
            sum += sizes.get(i);
            assertEquals(sum, (long) totals.get(i));
        }
        // Only cache sizes count, 100 + 200 + 0, while data and code sizes are left out.
        assertEquals(300, finished[0]);
        assertEquals(300, sum);
    }

    @Test
    public void installedAppScanSumsDataCacheAndCode() throws Exception {
        // the app's own package has no stats: it counts as empty
        install("com.example.one", 1000, 100, 10);
        install("com.example.two", 2000, 200, 20);
        final List<Long> totals = new ArrayList<>();
        final List<AppInstallBean> result = new ArrayList<>();
        final boolean[] done = {false};
        // The adapter lets the test override only onItem and onFinished.
        new InstalledAppScanner().start(context, new InstalledAppScanner.ScanListenerAdapter() {
            @Override
            public void onItem(AppInstallBean bean, int pos, long currentSize, long totalSize) {
                totals.add(totalSize);
            }

            @Override
            public void onFinished(List<AppInstallBean> list) {
                result.addAll(list);
                done[0] = true;
            }
        });
        await(() -> done[0]);
        assertEquals(3, result.size());
        long sum = 0;
        for (int i = 0; i < result.size(); i++) {
            AppInstallBean bean = result.get(i);
            String name = bean.getAppBean().getPackageName();
            // The total is data plus cache plus code: 1000 + 100 + 10 = 1110 for one, 2220 for two
            // and 0 for the app's own package.
            long expected = name.equals("com.example.one") ? 1110 : name.equals("com.example.two") ? 2220 : 0;
            assertEquals(name, expected, bean.getTotalSize());
            sum += expected;
            // The running total at each item is the sum of the totals up to it, in the order the
            // list holds them.
            assertEquals(sum, (long) totals.get(i));
        }
    }

    @Test
    public void processScanFinishesWithItsListAndTotal() throws Exception {
        // under Robolectric /proc holds no Android process, so the list is empty
        final int[] count = {-1};
        final List<List<AppProcessBean>> result = new ArrayList<>();
        final long[] total = {-1};
        new ProcessScanner().start(context, new ProcessScanner.ScanCallback() {
            @Override
            public void onCount(int size) {
                count[0] = size;
            }

            @Override
            public void onItem(AppProcessBean bean, int pos, long currentSize, long totalSize) {
            }

            @Override
            public void onFinished(List<AppProcessBean> beanList, long totalSize) {
                result.add(beanList);
                total[0] = totalSize;
            }
        });
        // onFinished is the only callback that adds to result, so a non-empty result means it has
        // run.
        await(() -> !result.isEmpty());
        // onCount still runs, with 0, for an empty scan.
        assertEquals(0, count[0]);
        assertEquals(0, result.get(0).size());
        assertEquals(0, total[0]);
    }

    @Test
    public void stoppedScansReportNothingMore() throws Exception {
        install("com.example.one", 1, 100, 5);
        final List<String> calls = new ArrayList<>();
        ProcessScanner processScanner = new ProcessScanner();
        processScanner.start(context, new ProcessScanner.ScanCallback() {
            @Override
            public void onCount(int size) {
                calls.add("process count");
            }

            @Override
            public void onItem(AppProcessBean bean, int pos, long currentSize, long totalSize) {
                calls.add("process item");
            }

            @Override
            public void onFinished(List<AppProcessBean> beanList, long totalSize) {
                calls.add("process finished");
            }
        });
        // stop follows start at once on the test thread, before the main looper has run anything
        // the scan posted.
        processScanner.stop();
        CacheSizeScanner cacheScanner = new CacheSizeScanner();
        cacheScanner.start(context, new CacheSizeScanner.ScanCallbackAdapter() {
            @Override
            public void onItem(AppCacheBean bean, int pos, long currentSize, long totalSize) {
                calls.add("cache item");
            }

            @Override
            public void onFinished(List<AppCacheBean> infoBeanList, long totalCacheSize) {
                calls.add("cache finished");
            }
        });
        cacheScanner.stop();
        // About 300 ms of looper idling gives both scans time to post anything they still would.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Any callback after stop would have added a line, so the list must stay empty.
        assertEquals(new ArrayList<String>(), calls);
    }

    @Test
    public void processBeanKeepsItsFieldsThroughAParcel() {
        Parcel parcel = Parcel.obtain();
        new AppProcessBean("com.a.b:remote", "12", "10001", 2048, true).writeToParcel(parcel, 0);
        // Rewinds to the start so createFromParcel reads what writeToParcel wrote.
        parcel.setDataPosition(0);
        AppProcessBean copy = AppProcessBean.CREATOR.createFromParcel(parcel);
        assertTrue(copy.isBackground());
        assertEquals(2048, copy.getMemory());
        // no bean holds a file descriptor, so an Intent may carry any of them
        assertEquals(0, copy.describeContents());
        assertEquals(0, new AppBean().describeContents());
    }

    @Test
    public void processNameResolvesToItsPackage() {
        assertEquals("com.a.b", ProcessNames.resolve("com.a.b:remote"));
        assertEquals("com.a.b", ProcessNames.resolve("com.a.b"));
    }
}
