/*
 * Returns fixed English labels, one static method per task; they are literals, not string
 * resources, so they are not translated.
 */
package com.quameza.quick.space.config.text;

/**
 * Labels of the four tasks.
 */
public class MenuLabels {

    public static String getJunkCleanLabel() {
        return "Junk Clean";
    }

    public static String getMemoryBoosterLabel() {
        return "Memory Booster";
    }

    public static String getCpuCoolingLabel() {
        return "CPU Cooler";
    }

    public static String getAppManagerLabel() {
        return "App Manager";
    }
}
