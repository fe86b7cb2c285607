/*
 * Scans all installed apps on a single background thread and reports each app's combined data,
 * cache and code size to a ScanListener through a Handler. The worker lists the apps, posts the
 * count, then asks PackageSizeHelper for each package's stats and blocks on a latch until the
 * answer arrives. Packages are therefore measured one at a time in list order. Each answer becomes
 * an AppInstallBean, reported with its position and the running total, and the whole list is
 * posted when the loop ends.
 */
package com.demo.cleanlib.c;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.demo.cleanlib.b.AppBean;
import com.demo.cleanlib.b.AppInstallBean;
import com.demo.cleanlib.e.PackageSizeHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class InstalledAppScanner {
    private ExecutorService  executor = Executors.newSingleThreadExecutor();
    private PackageSizeHelper sizeHelper = PackageSizeHelper.create();
    private ScanListener listener;
    private volatile boolean scanning = false;
    /**
     * Reset in start before the task is submitted and summed inside the stats callback.
     */
    private volatile long totalSize;

    private void reportCount(int count) {
        Message message = Message.obtain();
        message.obj = count;
        message.what = 0;
        handler.sendMessage(message);
    }

    private void reportItem(AppInstallBean bean, int position, long size, long scannedSize) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        bundle.putInt("position", position);
        bundle.putLong("size", size);
        bundle.putLong("scannedSize", scannedSize);
        Message message = Message.obtain();
        message.setData(bundle);
        message.what = 1;
        handler.sendMessage(message);
    }

    /**
     * The list travels in obj, not in a Bundle, so the listener receives the same list object the
     * worker filled.
     */
    private void reportResults(List<AppInstallBean> list) {
        Message message = Message.obtain();
        message.obj = list;
        message.what = 2;
        handler.sendMessage(message);
    }

    /**
     * Created with no Looper argument when the scanner is constructed, so it binds to that
     * thread's looper and the listener runs there. Constructing the scanner on a thread without a
     * looper throws.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0 : {
                    // obj holds the boxed Integer that reportCount put there.
                    listener.onCount((int) msg.obj);
                    break;
                }
                case 1 : {
                    Bundle data = msg.getData();
                    listener.onItem(data.getParcelable("bean"), data.getInt("position"),
                            data.getLong("size"), data.getLong("scannedSize"));
                    break;
                }
                case 2 : {
                    listener.onFinished((List<AppInstallBean>) msg.obj);
                    break;
                }
            }
            return true;
        }
    });

    /**
     * Clears the flag so the loop exits after the current package, interrupts the worker and
     * removes pending messages. The report methods here do not test the flag, so a final list the
     * worker posts after this call can still reach the listener.
     */
    public void stop() {
        scanning = false;
        if (!executor.isTerminated()) {
            executor.shutdownNow();
        }
        handler.removeCallbacksAndMessages(null);
    }

    public void start(final Context context, ScanListener scanListener) {
        this.listener = scanListener;
        scanning = true;
        totalSize = 0;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                PackageManager packageManager = context.getPackageManager();
                final List<ApplicationInfo> installedApplications = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
                int size = installedApplications.size();
                reportCount(size);
                final List<AppInstallBean> installList = new ArrayList<>();
                for (int i = 0; scanning && i<size; i++) {
                    final CountDownLatch latch = new CountDownLatch(1);
                    final ApplicationInfo info = installedApplications.get(i);
                    final int pos = i;
                    sizeHelper.querySize(context.getPackageManager(), info.packageName, new PackageSizeHelper.StatsCallback() {
                        @Override
                        public void onStats(PackageStats stats, boolean succeeded) {
                            // Locks on the app list while updating installList and totalSize,
                            // since the callback may run on a thread other than the worker.
                            synchronized (installedApplications) {
                                AppInstallBean installBean = new AppInstallBean(
                                        AppBean.fromApplicationInfo(context, info),
                                        stats.dataSize + stats.cacheSize + stats.codeSize
                                );
                                totalSize += installBean.getTotalSize();
                                reportItem(installBean, pos, installBean.getTotalSize(), totalSize);
                                installList.add(installBean);
                                latch.countDown();
                            }
                        }
                    });
                    try {
                        latch.await();
                    } catch (InterruptedException e) {
                        // Restores the interrupt status instead of swallowing it. The loop still
                        // ends only when scanning is false or every package is done.
                        Thread.currentThread().interrupt();
                    }
                }
                reportResults(installList);
            }
        });
    }

    public interface ScanListener {
        void onCount(int size);
        void onItem(AppInstallBean installBean, int pos, long currentSize, long totalSize);
        void onFinished(List<AppInstallBean> installBeanList);
    }

    /**
     * Empty implementations let callers override only the callbacks they need.
     */
    public abstract static class ScanListenerAdapter implements ScanListener {
        @Override
        public void onCount(int size) {
            // Ignore by default
        }

        @Override
        public void onItem(AppInstallBean installBean, int pos, long currentSize, long totalSize) {
            // Ignore by default
        }

        @Override
        public void onFinished(List<AppInstallBean> installBeanList) {
            // Ignore by default
        }
    }
}
