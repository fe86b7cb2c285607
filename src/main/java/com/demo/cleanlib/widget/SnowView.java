/*
 * Animates a fixed number of image views down a container: start adds them at random horizontal
 * spots and starts an endlessly repeating fall for each, keeping views and animators; stop cancels
 * the animators and removes the views, leaving both lists empty for a later start. start reads the
 * container's size when called, so before layout every flake sits at x 0 and falls no distance.
 */
package com.demo.cleanlib.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Flakes of one image, added to a container and falling from its top to its bottom until stopped.
 */
public class SnowView {
    private static final int FLAKES = 20;

    private final ViewGroup container;
    private final int drawableId;
    private final List<View> flakes = new ArrayList<>();
    private final List<Animator> animators = new ArrayList<>();

    public SnowView(ViewGroup container, int drawableId) {
        this.container = container;
        this.drawableId = drawableId;
    }

    public void start() {
        Random random = new Random();
        for (int i = 0; i < FLAKES; i++) {
            ImageView flake = new ImageView(container.getContext());
            flake.setImageResource(drawableId);
            container.addView(flake, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Math.max keeps the bound at least 1, since nextInt throws for 0; a 1080-pixel-wide
            // container gives x from 0 to 1079.
            flake.setTranslationX(random.nextInt(Math.max(1, container.getWidth())));
            ObjectAnimator fall = ObjectAnimator.ofFloat(flake, View.TRANSLATION_Y, 0f, container.getHeight());
            // Each flake takes between 1500 and 2999 ms per fall, so they drift apart.
            fall.setDuration(1500 + random.nextInt(1500));
            fall.setStartDelay(random.nextInt(1000));
            fall.setInterpolator(new LinearInterpolator());
            fall.setRepeatCount(ValueAnimator.INFINITE);
            fall.start();
            flakes.add(flake);
            animators.add(fall);
        }
    }

    public void stop() {
        for (Animator animator : animators) {
            animator.cancel();
        }
        for (View flake : flakes) {
            container.removeView(flake);
        }
        animators.clear();
        flakes.clear();
    }
}
