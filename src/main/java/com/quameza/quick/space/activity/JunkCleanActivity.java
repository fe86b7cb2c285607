/*
 * Runs the junk clean screen: the rotate and icons drawables are loaded by name, then
 * startAnimation runs two rotations side by side. The rotate image turns five times (0 to 1800
 * degrees) over 2000. The icons image starts 500 later, turns eight times (0 to 2880 degrees) with
 * deceleration and shrinks while it turns. When the icons animation ends, the result screen is
 * opened with the type "junk" after a delay of 300 and this screen finishes.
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

public class JunkCleanActivity extends BaseActivity {

    private ImageView iconsImage;
    private ImageView rotateImage;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_junk_clean_suckin);
    }

    @Override
    protected void init() {
        super.init();
        initViews();

    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        setToolbarTitle(MenuLabels.getJunkCleanLabel());
    }

    private void initViews() {
        this.rotateImage = findViewById(R.id.iv_junk_rotate2);
        this.iconsImage = findViewById(R.id.iv_junk_icons);
        // resIds follows the order of the names given to load: index 0 is the rotate drawable, 1
        // the icons drawable.
        ResourceLoader.with(this).load("ic_junk_rotate", "ic_icons").into(new ResourceLoader.DrawableArrayCallback() {
            @Override
            public void onLoaded(int[] resIds) {
                JunkCleanActivity.this.rotateImage.setImageResource(resIds[0]);
                JunkCleanActivity.this.iconsImage.setImageResource(resIds[1]);
            }
        });
    }

    @Override
    protected void startAnimation() {
        startAnimations();
    }

    private void startAnimations() {
        playAnimator(AnimatorBuilder.create()
                .type(AnimatorBuilder.Type.Rotation)
                .target(this.rotateImage).duration(2000)
                .values(0.0f, 1800.0f));
        // The end of this second animation decides when the screen moves on; it starts 500 later
        // with the same length of 2000, so it ends after the first one.
        playAnimator(AnimatorBuilder.create().target(this.iconsImage)
                .type(AnimatorBuilder.Type.Rotation)
                .delay(500).duration(2000)
                .listener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        JunkCleanActivity.this.postDelayed(300, new Runnable() {
                            @Override
                            public void run() {
                                JunkCleanActivity.this.startActivity(ResultActivity.class, "junk");
                                JunkCleanActivity.this.finish();
                            }
                        });
                    }
                }).update(new AnimatorUtils.ProgressListener() {
                    @Override
                    public void onValue(float value) {
                        // Scale is 1 minus each reported value, so a value of 0.25 leaves the
                        // icons at 75% size and a value of 1 shrinks them to nothing.
                        JunkCleanActivity.this.iconsImage.setScaleY(1.0f - value);
                        JunkCleanActivity.this.iconsImage.setScaleX(1.0f - value);
                    }
                }).interpolator(new DecelerateInterpolator())
                .values(0.0f, 2880.0f));
    }
}
