/*
 * Builds an Animator that turns a view through one full rotation over a given duration.
 * Construction is handed to AnimatorBuilder with a fixed rotation type and a linear interpolator.
 */
package com.demo.cleanlib.a;

import android.animation.Animator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class RotationAnimator {
    /**
     * Holds shared interpolator instances as static finals. They are created when this nested
     * class is first used and are then reused by every animator.
     */
    private static final class Interpolators {
        private static final Interpolator
                linear = new LinearInterpolator(),
                decelerate = new DecelerateInterpolator(),
                accelerateDecelerate = new AccelerateDecelerateInterpolator(),
                accelerate = new AccelerateInterpolator();
    }

    /**
     * The rotation runs from 0 to 360 degrees at constant speed. For example, a 1000 ms duration
     * turns the view 0.36 degrees per millisecond.
     */
    public static Animator rotate(View target, long duration) {
        return AnimatorBuilder.create()
                .target(target)
                .type(AnimatorBuilder.Type.Rotation)
                .duration(duration)
                .interpolator(Interpolators.linear)
                .values(0, 360);
    }
}
