/*
 * Builds, but does not start, an alpha animation that takes a view from fully transparent to
 * opaque.
 */
package com.demo.cleanlib.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class ContentAnimator {

    /**
     * Fades the content in over the given duration.
     */
    public static Animator create(View content, long duration) {
        return ObjectAnimator.ofFloat(content, View.ALPHA, 0f, 1f).setDuration(duration);
    }
}
