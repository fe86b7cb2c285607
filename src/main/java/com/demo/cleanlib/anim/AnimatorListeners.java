/*
 * Adapts ValueAnimator updates to a float callback: a subclass implements onUpdate, which receives
 * each frame's animated value cast to float.
 */
package com.demo.cleanlib.anim;

import android.animation.ValueAnimator;

public class AnimatorListeners {

    /**
     * Hands on the animated float value.
     */
    public abstract static class FloatUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            onUpdate((float) animation.getAnimatedValue());
        }

        public abstract void onUpdate(float value);
    }
}
