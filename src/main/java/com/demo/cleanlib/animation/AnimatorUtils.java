/*
 * Holds callback interfaces that builders use to pass on animation progress, and a cancel that
 * detaches listeners before stopping an animator.
 */
package com.demo.cleanlib.animation;

import android.animation.Animator;

/**
 * Listener types for animator updates, and cancelling.
 */
public class AnimatorUtils {

    /**
     * Removes the listeners first, so a cancelled animator does not run its end actions.
     */
    public static void cancel(Animator animator) {
        // A null animator is ignored, so callers can cancel one that was never built.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    /**
     * Receives the animation's fraction, from 0 to 1.
     */
    public interface ProgressListener {
        void onValue(float value);
    }

    /**
     * Receives the animated value.
     */
    public interface ValueListener {
        void onValue(float value);
    }
}
