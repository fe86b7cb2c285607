/*
 * Turns process names into package names; a name without a colon comes back as is, and null
 * throws.
 */
package com.demo.cleanlib.e;

public class ProcessNames {

    /**
     * The package a process belongs to: the name before ':', so com.a.b:remote gives com.a.b.
     */
    public static String resolve(String processName) {
        int index = processName.indexOf(':');
        return index < 0 ? processName : processName.substring(0, index);
    }
}
