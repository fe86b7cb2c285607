/*
 * Collects animation settings through chained setters and turns them into a ValueAnimator in
 * values(). When a Type was set, values() animates that constant's View property on the target
 * through an ObjectAnimator; with no Type it animates bare floats and ignores the target. Each
 * update setter wraps a library listener into the single update listener, so the last one set
 * wins.
 */
package com.demo.cleanlib.a;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.View;
import android.view.animation.Interpolator;

import com.demo.cleanlib.animation.AnimatorUtils;

/**
 * Builds an animator of a view's property (create) or of a plain value (createValue). values()
 * gives the animator; it is not started.
 */
public class AnimatorBuilder {

    /**
     * Each constant carries the float View property that values() animates when that type is
     * chosen.
     */
    public enum Type {
        Rotation(View.ROTATION),
        TranslationY(View.TRANSLATION_Y);

        private final Property<View, Float> property;

        Type(Property<View, Float> property) {
            this.property = property;
        }
    }

    private View target;
    private Type type;
    private long duration = 300;
    private long delay;
    /**
     * Passed to setRepeatCount: 0 plays once, 2 plays three times in all.
     */
    private int repeat;
    private Interpolator interpolator;
    private Animator.AnimatorListener listener;
    private ValueAnimator.AnimatorUpdateListener updateListener;

    public static AnimatorBuilder create() {
        return new AnimatorBuilder();
    }

    /**
     * Returns the same fresh builder as create(); leaving type unset is what makes values() build
     * a plain ValueAnimator.
     */
    public static AnimatorBuilder createValue() {
        return new AnimatorBuilder();
    }

    public AnimatorBuilder target(View target) {
        this.target = target;
        return this;
    }

    public AnimatorBuilder type(Type type) {
        this.type = type;
        return this;
    }

    public AnimatorBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    public AnimatorBuilder delay(long delay) {
        this.delay = delay;
        return this;
    }

    public AnimatorBuilder repeat(int repeat) {
        this.repeat = repeat;
        return this;
    }

    public AnimatorBuilder interpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public AnimatorBuilder listener(Animator.AnimatorListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Replaces any update listener set before; the callback gets the interpolated fraction,
     * whatever values values() receives.
     */
    public AnimatorBuilder update(final AnimatorUtils.ProgressListener progressListener) {
        this.updateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progressListener.onValue(animation.getAnimatedFraction());
            }
        };
        return this;
    }

    public AnimatorBuilder update(final AnimatorUtils.ValueListener valueListener) {
        this.updateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The cast holds because values() always builds a float animator.
                valueListener.onValue((float) animation.getAnimatedValue());
            }
        };
        return this;
    }

    /**
     * Each call builds a new animator from the current settings; with a Type the values are
     * property values, so values(0f, 360f) with Rotation turns the target once.
     */
    public Animator values(float... values) {
        ValueAnimator animator = type == null ? ValueAnimator.ofFloat(values)
                : ObjectAnimator.ofFloat(target, type.property, values);
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        animator.setRepeatCount(repeat);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        if (listener != null) {
            animator.addListener(listener);
        }
        if (updateListener != null) {
            animator.addUpdateListener(updateListener);
        }
        return animator;
    }
}
