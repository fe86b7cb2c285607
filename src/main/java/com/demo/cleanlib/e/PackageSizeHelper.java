/*
 * Looks up a package's data, cache and code sizes by calling PackageManager's getPackageSizeInfo
 * through reflection and forwarding the observer's answer to a StatsCallback. The reflected Method
 * is looked up once per helper and reused for later queries. The callback fires from the observer
 * when the system answers, or at once on the calling thread when lookup or invocation throws.
 */
package com.demo.cleanlib.e;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;

import java.lang.reflect.Method;

/**
 * Queries a package's sizes through the hidden getPackageSizeInfo. The callback always gets stats:
 * empty ones for the package where the system gives none or the call fails.
 */
public class PackageSizeHelper {
    /**
     * Set after the first successful lookup; it stays null while lookups fail, so each query tries
     * again.
     */
    private Method statsMethod;

    public static PackageSizeHelper create() {
        return new PackageSizeHelper();
    }

    public void querySize(PackageManager packageManager, final String packageName, final StatsCallback callback) {
        try {
            if (statsMethod == null) {
                statsMethod = PackageManager.class.getMethod(
                        "getPackageSizeInfo", String.class, IPackageStatsObserver.class
                );
            }
            statsMethod.invoke(packageManager, packageName, new IPackageStatsObserver.Stub() {
                @Override
                public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
                    callback.onStats(stats != null ? stats : new PackageStats(packageName), succeeded);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            callback.onStats(new PackageStats(packageName), false);
        }
    }

    public interface StatsCallback {
        void onStats(PackageStats stats, boolean succeeded);
    }
}
