/*
 * Home screen built on BaseActivity. init fills the screen: images are resolved by name through
 * ResourceLoader and labels come from MenuLabels. It then plays a ContentAnimator on the scroll
 * view and, once layout has run, sizes mFlex to the space left between the toolbar and the
 * four-item bottom bar. startAnimation spins mRotate and mirrors its angle onto mRotate2. The
 * click handlers open the four feature screens, and MainActivity_ViewBinding supplies the views
 * and decides which view calls which handler.
 */
package com.quameza.quick.space;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.support.constraint.ConstraintLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quameza.quick.space.activity.AppManagerActivity;
import com.quameza.quick.space.activity.CpuCoolingActivity;
import com.quameza.quick.space.activity.JunkCleanActivity;
import com.quameza.quick.space.activity.MemoryBoosterActivity;
import com.quameza.quick.space.base.BaseActivity;
import com.quameza.quick.space.config.text.MenuLabels;
import com.quameza.quick.space.resource.ResourceLoader;
import com.demo.cleanlib.anim.AnimatorListeners;
import com.demo.cleanlib.anim.ContentAnimator;
import com.demo.cleanlib.a.RotationAnimator;

/**
 * 首页
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.tv_item_0)
    TextView mItem0;
    @BindView(R.id.tv_item_1)
    TextView mItem1;
    @BindView(R.id.tv_item_2)
    TextView mItem2;
    @BindView(R.id.tv_item_3)
    TextView mItem3;
    @BindView(R.id.tv_item_4)
    TextView mItem4;
    @BindView(R.id.tv_item_5)
    TextView mItem5;
    @BindView(R.id.tv_item_6)
    TextView mItem6;

    @BindView(R.id.fl_flex)
    ConstraintLayout mFlex;

    @BindView(R.id.iv_home_center)
    ImageView mScanCenter;
    @BindView(R.id.iv_home_rotate)
    ImageView mRotate;
    @BindView(R.id.iv_home_rotate2)
    ImageView mRotate2;

    @BindView(R.id.sv_home)
    ScrollView mContent;
    @BindView(R.id.ll_bottom_four)
    LinearLayout mBottomFour;
    @BindView(R.id.ll_bottom_three)
    LinearLayout mBottomThree;

    @BindView(R.id.tv_scan_0)
    TextView mScan0;
    @BindView(R.id.tv_scan_1)
    TextView mScan1;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void init() {
        super.init();
        setupHomeContent();

        playAnimator(ContentAnimator.create(mContent, 200));

        // The heights read in adjustFlexHeight are zero until the views have been laid out.
        // Deferring by 10 here, and then posting again to mContent's queue, moves that read past
        // the first layout pass.
        postDelayed(10, new Runnable() {
            @Override
            public void run() {
                adjustFlexHeight();
            }
        });
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        setToolbarTitle(R.string.app_name);

        applyToolbar();
    }

    @Override
    protected void startAnimation() {
        // The duration argument is 10 * 1000 = 10000. The cast below assumes
        // RotationAnimator.rotate returns a ValueAnimator; any other Animator type would throw a
        // ClassCastException.
        Animator animator = RotationAnimator.rotate(mRotate, 10 * 1000);

        ((ValueAnimator) animator).addUpdateListener(new AnimatorListeners.FloatUpdateListener() {

            @Override
            public void onUpdate(float value) {
                // The second image takes the negated value, so the two images turn in opposite
                // directions: a value of 90 puts mRotate2 at -90 degrees.
                mRotate2.setRotation(-value);
            }
        });

        // The update listener must be attached before playAnimator, so that mRotate2 follows from
        // the first frame.
        playAnimator(animator);
    }

    /**
     * 适应高度
     */
    private void adjustFlexHeight() {
        mContent.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = mFlex.getLayoutParams();
                // Only mBottomFour is subtracted because mBottomThree is GONE. For example, a 1800
                // px scroll view with a 300 px bottom bar and a 150 px toolbar gives mFlex 1800 -
                // 300 - 150 = 1350 px.
                params.height = mContent.getHeight() - mBottomFour.getHeight() - getToolbar().getHeight();
                mFlex.setLayoutParams(params);
            }
        });
    }

    /**
     * The annotations carry no ids; MainActivity_ViewBinding wires them. There the center image
     * and tv_item_4 also reach onClickItem0, and tv_item_5 and tv_item_6 reach onClickItem1 and
     * onClickItem2.
     */
    @OnClick
    void onClickHomeCenter() {
        onClickItem0();
    }

    @OnClick
    void onClickItem0() {
        startActivity(JunkCleanActivity.class);
    }

    @OnClick
    void onClickItem1() {
        startActivity(MemoryBoosterActivity.class);
    }

    @OnClick
    void onClickItem2() {
        startActivity(CpuCoolingActivity.class);
    }

    @OnClick
    void onClickItem3() {
        startActivity(AppManagerActivity.class);
    }

    /**
     * 填充首页
     */
    private void setupHomeContent() {

        // 背景
        ResourceLoader.with(this).load("bg_home").into(new ResourceLoader.ResourceCallback() {
            // ResourceLoader turns each name into a resource id and passes it to onLoaded. Each
            // view changes only when its callback is invoked and otherwise keeps whatever the
            // layout gave it.
            @Override
            public void onLoaded(int id) {
                mContent.setBackgroundResource(id);
            }
        });
        // 中心
        ResourceLoader.with(this).load("ic_home_center").into(new ResourceLoader.ResourceCallback() {
            @Override
            public void onLoaded(int id) {
                mScanCenter.setImageResource(id);
            }
        });
        // 转
        ResourceLoader.with(this).load("ic_home_rotate").into(new ResourceLoader.ResourceCallback() {
            @Override
            public void onLoaded(int id) {
                mRotate.setImageResource(id);
            }
        });
        // 转2
        ResourceLoader.with(this).load("ic_home_rotate_left").into(new ResourceLoader.ResourceCallback() {
            @Override
            public void onLoaded(int id) {
                mRotate2.setImageResource(id);
            }
        });

        // 仅4项目
        mBottomFour.setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE, so the three-item bar takes up no space; adjustFlexHeight
        // relies on this by subtracting only mBottomFour's height.
        mBottomThree.setVisibility(View.GONE);

        // 背景
        ResourceLoader.with(this).load("bg_home_bottom").into(new ResourceLoader.ResourceCallback() {
            @Override
            public void onLoaded(int id) {
                mBottomFour.setBackgroundResource(id);
            }
        });

        // Items 4 to 6 repeat the labels of items 0 to 2 and open the same screens as them. Item 3
        // has no twin.
        mItem0.setText(MenuLabels.getJunkCleanLabel());
        mItem4.setText(MenuLabels.getJunkCleanLabel());

        mItem1.setText(MenuLabels.getMemoryBoosterLabel());
        mItem5.setText(MenuLabels.getMemoryBoosterLabel());

        mItem2.setText(MenuLabels.getCpuCoolingLabel());
        mItem6.setText(MenuLabels.getCpuCoolingLabel());

        mItem3.setText(MenuLabels.getAppManagerLabel());

        ResourceLoader.with(this).load("ic_home_junk", "ic_home_booster", "ic_home_cpu",
                "ic_home_app")
                .into(new ResourceLoader.DrawableArrayCallback() {
                    @Override
                    public void onLoaded(int[] resourceIds) {
                        // Indexes follow the load order: junk, booster, cpu, app. The array
                        // needs at least four entries or this throws. Items 4 to 6 get no icons
                        // here.
                        mItem0.setCompoundDrawablesWithIntrinsicBounds(0, resourceIds[0], 0, 0);
                        mItem1.setCompoundDrawablesWithIntrinsicBounds(0, resourceIds[1], 0, 0);
                        mItem2.setCompoundDrawablesWithIntrinsicBounds(0, resourceIds[2], 0, 0);
                        mItem3.setCompoundDrawablesWithIntrinsicBounds(0, resourceIds[3], 0, 0);
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        ResourceLoader.with(this).load("ic_gift").into(new ResourceLoader.ResourceCallback() {
            @Override
            public void onLoaded(int id) {
                menu.add("gift").setIcon(id).setOnMenuItemClickListener(new MenuItem
                        .OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        return true;
                    }
                }).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            }
        });
        // The result comes from the superclass. The gift item is added to the same menu inside the
        // callback, so it appears only if onLoaded is called.
        return super.onCreateOptionsMenu(menu);
    }
}
