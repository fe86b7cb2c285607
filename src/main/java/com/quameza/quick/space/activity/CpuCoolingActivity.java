/*
 * Runs the CPU cooling screen: three drawables are loaded by name, two are shown as images and the
 * third feeds a snow effect over the content layout. When startAnimation is called, the rotate
 * image spins, the snow starts if it exists, and after a fixed delay of 3200 the result screen is
 * opened with the type "cpu" and this screen finishes. onDestroy stops the snow and the animation
 * stopper when they are set.
 */
package com.quameza.quick.space.activity;

import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.quameza.quick.space.R;
import com.quameza.quick.space.animation.AnimationStopper;
import com.quameza.quick.space.base.BaseActivity;
import com.quameza.quick.space.config.text.MenuLabels;
import com.quameza.quick.space.resource.ResourceLoader;
import com.demo.cleanlib.a.AnimatorBuilder;
import com.demo.cleanlib.widget.SnowView;

public class CpuCoolingActivity extends BaseActivity {

    private ImageView rotateImage;
    private ImageView centerImage;
    private SnowView snowView;
    private ViewGroup contentLayout;
    private AnimationStopper animationStopper;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_cpu_cooling_snowing);
    }

    @Override
    protected void init() {
        super.init();
        initViews();
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        setToolbarTitle(MenuLabels.getCpuCoolingLabel());
    }

    private void initViews() {
        this.centerImage = findViewById(R.id.iv_cpu_center);
        this.rotateImage = findViewById(R.id.iv_cpu_rotate);
        this.contentLayout = findViewById(R.id.cl_content);
        // resIds follows the order of the names given to load, so index 0 is the center image, 1
        // the rotate image and 2 the snow drawable.
        ResourceLoader.with(this).load("ic_cpu_center", "ic_cpu_rotate", "ic_cpu_snow").into(new ResourceLoader.DrawableArrayCallback() {
            @Override
            public void onLoaded(int[] resIds) {
                CpuCoolingActivity.this.centerImage.setImageResource(resIds[0]);
                CpuCoolingActivity.this.rotateImage.setImageResource(resIds[1]);
                CpuCoolingActivity.this.snowView = new SnowView(CpuCoolingActivity.this.contentLayout, resIds[2]);
            }
        });
    }

    @Override
    protected void startAnimation() {
        startRotation();
    }

    private void startRotation() {
        // A linear interpolator keeps the spin at an even speed, one turn from 0 to 360 degrees
        // per 850, repeated through repeat(3).
        playAnimator(AnimatorBuilder.create()
                .type(AnimatorBuilder.Type.Rotation)
                .target(this.rotateImage)
                .duration(850).interpolator(new LinearInterpolator())
                .repeat(3).values(0.0f, 360.0f));
        // snowView is only created inside the resource callback, so it may still be null here; the
        // snow is then skipped.
        if (this.snowView != null) {
            this.snowView.start();
        }
        // The move to the result screen is timed by this delay alone, not by the end of the
        // rotation.
        postDelayed(3200, new Runnable() {
            @Override
            public void run() {
                CpuCoolingActivity.this.startActivity(ResultActivity.class, "cpu");
                CpuCoolingActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same null checks as in startRotation, since either object may never have been created.
        if (this.snowView != null) {
            this.snowView.stop();
        }
        if (this.animationStopper != null) {
            this.animationStopper.stop();
        }
    }
}
