/*
 * Runs the memory booster screen as a chain of three animations. The rotate image first turns five
 * times (0 to 1800 degrees) over 1200 with deceleration; its end starts a 500-long scale from 1 to
 * 0 on the background and rotate images; the end of that starts the rocket's upward flight. When
 * the flight ends, the result screen is opened with the type "memory" after a delay of 300 and
 * this screen finishes. initViews loads the three images' drawables by name.
 */
package com.quameza.quick.space.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.quameza.quick.space.R;
import com.quameza.quick.space.base.BaseActivity;
import com.quameza.quick.space.config.text.MenuLabels;
import com.quameza.quick.space.resource.ResourceLoader;
import com.demo.cleanlib.a.AnimatorBuilder;
import com.demo.cleanlib.animation.AnimatorUtils;

public class MemoryBoosterActivity extends BaseActivity {

    private ImageView backgroundImage;
    private ImageView rocketImage;
    private ImageView rotateImage;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_memory_booster_fly);
    }

    @Override
    protected void init() {
        super.init();
        initViews();
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        setToolbarTitle(MenuLabels.getMemoryBoosterLabel());
    }

    private void initViews() {
        this.rocketImage = findViewById(R.id.iv_booster_rocket);
        this.backgroundImage = findViewById(R.id.iv_booster_bg);
        this.rotateImage = findViewById(R.id.iv_booster_rotate);
        // Indices follow the load order: 0 is the background, 1 the rotate image, 2 the rocket.
        ResourceLoader.with(this).load("ic_booster_bg", "ic_booster_rotate", "ic_booster_rocket").into(new ResourceLoader.DrawableArrayCallback() {
            @Override
            public void onLoaded(int[] resIds) {
                MemoryBoosterActivity.this.backgroundImage.setImageResource(resIds[0]);
                MemoryBoosterActivity.this.rotateImage.setImageResource(resIds[1]);
                MemoryBoosterActivity.this.rocketImage.setImageResource(resIds[2]);
            }
        });
    }

    @Override
    protected void startAnimation() {
        startAnimations();
    }

    private void startAnimations() {
        // holds the rocket flight, which is started once the scale-down ends
        final Animator[] translateAnimator = new Animator[1];
        // The value listener applies each value to the X and Y scale of both images, so they
        // shrink together from full size to zero.
        Animator scaleAnimator = AnimatorBuilder.createValue()
                .duration(500).update(new AnimatorUtils.ValueListener() {
                    @Override
                    public void onValue(float value) {
                        MemoryBoosterActivity.this.backgroundImage.setScaleX(value);
                        MemoryBoosterActivity.this.backgroundImage.setScaleY(value);
                        MemoryBoosterActivity.this.rotateImage.setScaleX(value);
                        MemoryBoosterActivity.this.rotateImage.setScaleY(value);
                    }
                }).listener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // translateAnimator[0] is read only when the scale ends, by which time the
                        // assignment below has filled it; the one-element array lets this listener
                        // see a value set after the listener was created.
                        MemoryBoosterActivity.this.playAnimator(translateAnimator[0]);
                    }
                }).values(1.0f, 0.0f);
        // The rocket moves up by its own bottom coordinate, read at this moment, so its bottom
        // edge reaches the parent's top; a bottom of 900, for example, gives a move from 0 to
        // -900.
        translateAnimator[0] = AnimatorBuilder.create().target(this.rocketImage)
                .type(AnimatorBuilder.Type.TranslationY)
                .listener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        MemoryBoosterActivity.this.postDelayed(300, new Runnable() {
                            @Override
                            public void run() {
                                MemoryBoosterActivity.this.startActivity(ResultActivity.class, "memory");
                                MemoryBoosterActivity.this.finish();
                            }
                        });
                    }
                }).values(0.0f, -this.rocketImage.getBottom());
        // This rotation starts the chain; the scale and the flight follow only through the end
        // listeners.
        playAnimator(AnimatorBuilder.create().target(this.rotateImage)
                .type(AnimatorBuilder.Type.Rotation).duration(1200)
                .interpolator(new DecelerateInterpolator())
                .listener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        MemoryBoosterActivity.this.playAnimator(scaleAnimator);
                    }
                }).values(0.0f, 1800.0f));

    }
}
