/*
 * Groups animators to cancel and views to hide behind a single stop call, which passes each entry
 * of animators and the single animator field to AnimatorUtils.cancel and sets each wrapped view to
 * GONE.
 */
package com.quameza.quick.space.animation;

import android.animation.Animator;
import android.view.View;

import com.demo.cleanlib.animation.AnimatorUtils;

import java.util.ArrayList;
import java.util.List;

public class AnimationStopper {

    private List<AnimatedView> views = new ArrayList<>();
    private Animator animator;
    private List<Animator> animators = new ArrayList<>();

    /**
     * Both lists start empty. Views are hidden only after every animator has been cancelled.
     */
    public void stop() {
        int size = this.animators.size();
        for (int i = 0; i < size; i++) {
            AnimatorUtils.cancel(this.animators.get(i));
        }
        AnimatorUtils.cancel(this.animator);
        for (AnimatedView animatedView : this.views) {
            animatedView.view.setVisibility(View.GONE);
        }
    }

    /**
     * Holds one view that stop sets to GONE.
     */
    private static final class AnimatedView {
        View view;
    }
}
