/*
 * On start-up, configures the vendor SDK with a filter whose callback returns false for every type
 * and value pair. It then starts CleanService, so the service is launched with the process rather
 * than from any screen.
 */
package com.quameza.quick.space;

import android.app.Application;
import android.content.Intent;

import com.vendor.sdk.core.setup.Configurator;
import com.vendor.sdk.core.setup.Filter;
import com.demo.cleanlib.service.CleanService;

/**
 * Application
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        Configurator.configure(new Configurator.Builder()
                .filter(new Filter.Callback() {
                    @Override
                    public boolean accept(int type, String value) {
                        return false;
                    }
                }));
        startService(new Intent(this, CleanService.class));
    }
}
