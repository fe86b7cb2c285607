/*
 * A started service with no behaviour of its own; onBind returns null, so binding to it is
 * refused.
 */
package com.demo.cleanlib.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by the application at launch. Nothing binds to it.
 */
public class CleanService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
