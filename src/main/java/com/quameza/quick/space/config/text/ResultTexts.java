/*
 * Returns fixed English completion texts for three tasks as literals, so they do not change with
 * the device language.
 */
package com.quameza.quick.space.config.text;

/**
 * Texts shown when a task is done.
 */
public class ResultTexts {

    public static String junkText() {
        return "Junk cleaned";
    }

    public static String boosterText() {
        return "Memory boosted";
    }

    public static String cpuText() {
        return "CPU cooled down";
    }
}
