/*
 * Lists running app processes on a background thread, measures each one's private dirty memory,
 * and reports the results to a ScanCallback on the main thread. start checks the callback, sets
 * the scanning flag and picks a scan path by API level. Older systems read processes from
 * ActivityManager; newer ones read them from AndroidProcesses and each process's stat. Both paths
 * map the process to an installed app, skip processes with no matching app, and post the count,
 * each item and the final list with running totals to a main-looper Handler. The volatile scanning
 * flag ends the loop, drops reports after stop, and is cleared when a scan finishes.
 */
package com.demo.cleanlib.c;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;
import com.jaredrummler.android.processes.models.Stat;
import com.demo.cleanlib.b.AppBean;
import com.demo.cleanlib.b.AppProcessBean;
import com.demo.cleanlib.e.ProcessNames;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ProcessScanner {
    public interface ScanCallback {
        void onCount(int size);
        void onItem(AppProcessBean bean, int pos, long currentSize, long totalSize);
        void onFinished(List<AppProcessBean> beanList, long totalSize);
    }

    public interface KillListener {
        void onKilled(String pkg, int pos, long currentSize, long totalSize);
        void onTotalKilled(long totalSize);
    }

    /**
     * Does nothing when scanning is false. The count is the raw process total, including processes
     * later skipped for having no matching app.
     */
    private void reportCount(int count) {
        if (!scanning) {
            return;
        }
        Message message = Message.obtain();
        message.what = 0;
        message.arg1 = count;
        handler.sendMessage(message);
    }

    private void scan(final Context context) {
        final List<AppProcessBean> beanList = new ArrayList<>();
        // Below API 21 the list comes from ActivityManager. From API 21 on it comes from
        // AndroidProcesses.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            scanLegacy(context, beanList);
        } else {
            scanModern(context, beanList);
        }
    }

    private void scanLegacy(final Context context, final List<AppProcessBean> beanList) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                List<ActivityManager.RunningAppProcessInfo> infoList = activityManager.getRunningAppProcesses();
                int size = infoList.size();
                reportCount(size);
                long totalSize = 0;
                for (int i=0; scanning && i<size; i++) {
                    ActivityManager.RunningAppProcessInfo info = infoList.get(i);
                    // getTotalPrivateDirty reports kilobytes, so multiplying by 1024 gives bytes;
                    // for example, 2048 kB becomes 2,097,152 bytes.
                    long memory = activityManager.getProcessMemoryInfo(new int[]{info.pid})[0].getTotalPrivateDirty() * 1024;
                    AppProcessBean bean = new AppProcessBean(
                            info.processName,
                            String.valueOf(info.pid),
                            String.valueOf(info.uid),
                            memory,
                            info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND
                    );
                    // The process name is mapped through ProcessNames before the lookup. When no
                    // installed app matches, fromPackageName returns null, and the process is left
                    // out of both the list and the total.
                    AppBean appBean = AppBean.fromPackageName(context, ProcessNames.resolve(info.processName));
                    if (appBean != null) {
                        bean.setAppBean(appBean);
                        totalSize += memory;
                        beanList.add(bean);
                        // Position is the index in the full process list, so skipped processes
                        // leave gaps. For example, items arrive at 0, 1 and 3 when process 2 has
                        // no app.
                        reportItem(bean, i, memory, totalSize);
                    }
                }
                reportResults(beanList, totalSize);
                // Cleared only after posting, because reportResults checks the flag first;
                // reversing the two steps would drop the final list.
                scanning = false;
            }
        });
    }

    private void scanModern(final Context context, final List<AppProcessBean> beanList) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                List<AndroidAppProcess> infoList = AndroidProcesses.getRunningAppProcesses();
                int size = infoList.size();
                reportCount(size);
                long totalSize = 0;
                for (int i=0; scanning && i<size; i++) {
                    AndroidAppProcess info = infoList.get(i);
                    AppProcessBean bean = new AppProcessBean(
                            info.name,
                            null,
                            String.valueOf(info.uid),
                            0,
                            !info.foreground
                    );
                    AppBean appBean = AppBean.fromPackageName(context, info.getPackageName());
                    if (appBean != null) {
                        bean.setAppBean(appBean);
                        try {
                            // If reading the stat fails, the bean is dropped even though it
                            // matched an app, and its memory is not added to the total.
                            Stat stat = info.stat();
                            bean.setPid(String.valueOf(stat.getPid()));
                            long memory = activityManager.getProcessMemoryInfo(new int[]{stat.getPid()})[0].getTotalPrivateDirty() * 1024;
                            bean.setMemory(memory);
                            totalSize += memory;
                            beanList.add(bean);
                            reportItem(bean, i, memory, totalSize);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                reportResults(beanList, totalSize);
                scanning = false;
            }
        });
    }

    private void reportItem(AppProcessBean bean, int pos, long size, long totalSize) {
        if (!scanning) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        bundle.putInt("position", pos);
        bundle.putLong("size", size);
        bundle.putLong("scannedSize", totalSize);
        Message message = Message.obtain();
        message.setData(bundle);
        message.what = 1;
        handler.sendMessage(message);
    }

    private void reportResults(List<AppProcessBean> beanList, long totalSize) {
        if (!scanning) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) beanList);
        bundle.putLong("totalSize", totalSize);
        Message message = Message.obtain();
        message.setData(bundle);
        message.what = 2;
        handler.sendMessage(message);
    }

    /**
     * Bound to the main looper. A what of 0 carries the count, 1 an item and 2 the final list,
     * while 3 and 4 carry kill progress and the kill total for killListener.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 0 : {
                    callback.onCount(message.arg1);
                    break;
                }
                case 1 : {
                    Bundle data = message.getData();
                    callback.onItem(data.getParcelable("bean"),
                            data.getInt("position"), data.getLong("size"), data.getLong("scannedSize")
                    );
                    break;
                }
                case 2 : {
                    Bundle data = message.getData();
                    @SuppressWarnings("unchecked")
                    List<AppProcessBean> beanList = (List<AppProcessBean>) data.getSerializable("list");
                    callback.onFinished(beanList, data.getLong("totalSize"));
                    break;
                }
                case 3 : {
                    Bundle data = message.getData();
                    killListener.onKilled(data.getString("pkg"),
                            data.getInt("position"), data.getLong("size"), data.getLong("killedSize")
                    );
                    break;
                }
                case 4 : {
                    // obj must hold a boxed Long; the cast to long unboxes it and fails on null or
                    // on any other type.
                    killListener.onTotalKilled((long) message.obj);
                    break;
                }
            }
            return true;
        }
    });

    private ExecutorService executor = Executors.newFixedThreadPool(2);
    private ScanCallback callback;
    private KillListener killListener;
    private volatile boolean scanning = false;

    /**
     * Rejects a null callback up front. The handler later calls it on the main thread, where a
     * null would fail far from its cause.
     */
    private void checkCallback(ScanCallback scanCallback) {
        if (scanCallback == null) {
            throw new NullPointerException("callback is null.");
        }
    }

    /**
     * Clears the flag so pending reports are dropped, interrupts the worker and empties the
     * handler's queue. After this, the executor rejects the task a later start would submit.
     */
    public void stop() {
        scanning = false;
        if (!executor.isTerminated()) {
            executor.shutdownNow();
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The flag is set before scan submits work, so the worker's first loop check and reportCount
     * both see true.
     */
    public void start(final Context context, ScanCallback scanCallback) {
        checkCallback(scanCallback);
        scanning = true;
        callback = scanCallback;
        scan(context);
    }
}
