/*
 * Listens for package install and uninstall broadcasts on a context and turns each into a listener
 * call with the package name. register builds and registers a receiver; stop unregisters it and
 * clears the field, so a second stop does nothing.
 */
package com.demo.cleanlib.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Reports packages added and removed, by package name.
 */
public class AppChangeMonitor {
    private final Context context;
    private BroadcastReceiver receiver;

    public AppChangeMonitor(Context context) {
        this.context = context;
    }

    public void register(final AppChangeListener listener) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: URI, so without this scheme the filter matches none
        // of them.
        filter.addDataScheme("package");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // getSchemeSpecificPart drops the package: prefix, leaving only the package name.
                String packageName = intent.getData().getSchemeSpecificPart();
                if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
                    listener.onInstalled(packageName);
                } else {
                    listener.onUninstalled(packageName);
                }
            }
        };
        context.registerReceiver(receiver, filter);
    }

    /**
     * May run before register, when nothing listens yet.
     */
    public void stop() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public interface AppChangeListener {
        void onInstalled(String packageName);

        void onUninstalled(String packageName);
    }
}
