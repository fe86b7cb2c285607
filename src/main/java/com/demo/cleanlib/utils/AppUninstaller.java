/*
 * Opens the system's uninstall confirmation for a package by starting an ACTION_DELETE intent with
 * a package: URI.
 */
package com.demo.cleanlib.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class AppUninstaller {

    /**
     * Asks the system to uninstall the package.
     */
    public static void uninstall(Activity activity, String packageName) {
        activity.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
    }
}
