/*
 * Measures the cache size of every installed app on a background thread and reports progress and
 * the final list to a ScanCallback on the main thread. start lists the apps and reports the count
 * on the caller's thread. A worker then queries each package in turn through the hidden
 * getPackageSizeInfo method and waits on a latch until the stats observer answers before moving
 * on. Item results and the final list go to a main-looper Handler as Bundles, and the volatile
 * scanning flag both ends the loop and drops messages once stop is called.
 */
package com.demo.cleanlib.c;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import com.demo.cleanlib.b.AppBean;
import com.demo.cleanlib.b.AppCacheBean;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CacheSizeScanner {
    /**
     * Each start submits a single task, so one scan occupies one of these two threads.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(2);
    private ScanCallback callback;
    private Method statsMethod;
    private volatile boolean scanning = false;
    /**
     * Running sum of reported cache sizes. It is reset when the scan task begins and grows inside
     * the observer callback.
     */
    private volatile long totalSize;

    /**
     * Bound to the main looper, so callback methods run on the UI thread whichever thread posts. A
     * what of 1 carries one item and a what of 2 carries the finished list.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1 : {
                    Bundle bundle = msg.getData();
                    callback.onItem(bundle.getParcelable("bean"),
                            bundle.getInt("position"), bundle.getLong("size"), bundle.getLong("scannedSize")
                    );
                    break;
                }
                case 2 : {
                    Bundle bundle = msg.getData();
                    @SuppressWarnings("unchecked")
                    List<AppCacheBean> infoBeanList = (List<AppCacheBean>) bundle.getSerializable("list");
                    callback.onFinished(infoBeanList, bundle.getLong("totalSize"));
                    break;
                }
            }
            return true;
        }
    });

    /**
     * Drops the message when scanning is false, so once stop has run no further item or finish
     * callbacks are queued.
     */
    private void sendMessage(int what, Bundle bundle) {
        if (!scanning) {
            return;
        }
        Message message = Message.obtain();
        message.what =what;
        message.setData(bundle);
        handler.sendMessage(message);
    }

    /**
     * getPackageSizeInfo is not public API, so it is reached through reflection. The Method is
     * looked up once and cached. On failure the observer gets no stats, so the scan goes on.
     */
    private void querySize(PackageManager packageManager, String pkg, IPackageStatsObserver observer) {
        try {
            if (statsMethod == null) {
                statsMethod = PackageManager.class.getMethod(
                        "getPackageSizeInfo", String.class, IPackageStatsObserver.class
                );
            }
            statsMethod.invoke(packageManager, pkg, observer);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                observer.onGetStatsCompleted(null, false);
            } catch (RemoteException ignored) {
            }
        }
    }

    private void reportItem(AppCacheBean bean, int pos, long size, long totalSize) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        bundle.putInt("position", pos);
        bundle.putLong("size", size);
        bundle.putLong("scannedSize", totalSize);
        sendMessage(1, bundle);
    }

    private void reportResults(List<AppCacheBean> beanList, long totalSize) {
        Bundle bundle = new Bundle();
        // The cast holds because beanList is always an ArrayList.
        bundle.putSerializable("list", (Serializable) beanList);
        bundle.putLong("totalSize", totalSize);
        sendMessage(2, bundle);
    }

    /**
     * Clears the flag first so in-flight reports are dropped, interrupts the worker through
     * shutdownNow, then removes messages already queued. A later start on this instance would have
     * its task rejected by the shut-down executor.
     */
    public void stop() {
        scanning = false;
        if (!executor.isTerminated()) {
            executor.shutdownNow();
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * onCount runs synchronously on the caller's thread with the installed app count, for example
     * 120. Positions in onItem are then indices 0 to 119 into that list. Apps whose stats come
     * back null are skipped, so positions can have gaps.
     */
    public void start(final Context context, ScanCallback scanCallback) {
        callback = scanCallback;
        final PackageManager manager = context.getPackageManager();
        final List<ApplicationInfo> installedApplications = manager.getInstalledApplications(PackageManager.GET_META_DATA);
        final List<AppCacheBean> beanList = new ArrayList<>();
        final int size = installedApplications.size();
        callback.onCount(size);
        scanning = true;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                totalSize = 0;
                for (int i=0; scanning && i<size; i++) {
                    // A fresh latch per app keeps the loop on one package at a time, because the
                    // worker blocks until the observer counts down.
                    final CountDownLatch latch = new CountDownLatch(1);
                    final ApplicationInfo info = installedApplications.get(i);
                    final int pos = i;
                    querySize(context.getPackageManager(), info.packageName, new IPackageStatsObserver.Stub() {
                        @Override
                        public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) {
                            // A failed query may give no stats: the app is then left out.
                            if (pStats == null) {
                                latch.countDown();
                                return;
                            }
                            // The observer may be called on a binder thread, so the list and the
                            // running total are updated under a lock.
                            synchronized (installedApplications) {
                                AppCacheBean cacheBean = new AppCacheBean(
                                        AppBean.fromApplicationInfo(context, info),
                                        pStats.cacheSize
                                );
                                beanList.add(cacheBean);
                                // For example, caches of 4 MB and then 6 MB give scannedSize
                                // values of 4 MB and then 10 MB in successive onItem calls.
                                totalSize += pStats.cacheSize;
                                reportItem(cacheBean, pos, pStats.cacheSize, totalSize);
                                latch.countDown();
                            }
                        }
                    });
                    try {
                        latch.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // Posts the final list even when the loop ended early; sendMessage drops it if
                // stop cleared the flag.
                reportResults(beanList, totalSize);
            }
        });
    }

    public interface ScanCallback {
        void onCount(int size);
        void onItem(AppCacheBean bean, int pos, long currentSize, long totalSize);
        void onFinished(List<AppCacheBean> infoBeanList, long totalCacheSize);
    }

    /**
     * Empty implementations let callers override only the callbacks they need.
     */
    public abstract static class ScanCallbackAdapter implements ScanCallback {
        @Override
        public void onCount(int size) {
            // Ignore by default
        }

        @Override
        public void onItem(AppCacheBean bean, int pos, long currentSize, long totalSize) {
            // Ignore by default
        }

        @Override
        public void onFinished(List<AppCacheBean> infoBeanList, long totalCacheSize) {
            // Ignore by default
        }
    }
}
