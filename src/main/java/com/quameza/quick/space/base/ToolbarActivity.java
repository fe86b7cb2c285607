/*
 * Adds to BaseActivity two helpers, one returning the application context and one creating a new
 * InstalledAppScanner on each call.
 */
package com.quameza.quick.space.base;

import android.content.Context;

import com.demo.cleanlib.c.InstalledAppScanner;

/**
 * A screen with a toolbar and no animations of its own.
 */
public abstract class ToolbarActivity extends BaseActivity {

    protected Context getAppContext() {
        return getApplicationContext();
    }

    protected InstalledAppScanner getInstalledAppScanner() {
        return new InstalledAppScanner();
    }
}
