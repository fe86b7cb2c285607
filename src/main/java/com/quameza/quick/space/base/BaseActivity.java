/*
 * Base screen for the app's activities: subclasses supply the layout and optional hooks, and it
 * binds their views, sets the action bar and keeps track of work it must undo. Work posted through
 * post or postDelayed goes to one Handler whose queue is cleared on destroy, and playAnimator
 * records each animator so it can be cancelled then.
 */
package com.quameza.quick.space.base;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.demo.cleanlib.animation.AnimatorUtils;
import com.quameza.quick.space.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the hooks in order: layout, binding, toolbar, init, and startAnimation once the views are
 * laid out. Animators that are played are cancelled in onDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Extra key shared by startActivity(cls, fromType) and getFromType, so the opened screen can
     * read where it came from.
     */
    private static final String EXTRA_FROM_TYPE = "from_type";

    private final Handler handler = new Handler();
    private final List<Animator> animators = new ArrayList<>();
    private Unbinder unbinder;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setLayout must set the content view before binding and findViewById, or both find
        // nothing.
        setLayout();
        unbinder = ButterKnife.bind(this);
        toolbar = findViewById(R.id.toolbar);
        applyToolbar();
        setupToolbar();
        init();
        // Posting to the decor view delays startAnimation until after the first layout, so views
        // already have sizes.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                startAnimation();
            }
        });
    }

    protected abstract void setLayout();

    protected void setupToolbar() {
    }

    protected void init() {
    }

    protected void startAnimation() {
    }

    /**
     * Makes the layout's toolbar the action bar.
     */
    protected void applyToolbar() {
        setSupportActionBar(toolbar);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    protected void setToolbarTitle(int resId) {
        setTitle(resId);
    }

    protected void setToolbarTitle(String title) {
        setTitle(title);
    }

    protected String getFromType() {
        // Null when the screen was opened without the extra.
        return getIntent().getStringExtra(EXTRA_FROM_TYPE);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, String fromType) {
        startActivity(new Intent(this, cls).putExtra(EXTRA_FROM_TYPE, fromType));
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void postDelayed(long delay, Runnable runnable) {
        handler.postDelayed(runnable, delay);
    }

    public void playAnimator(Animator animator) {
        animators.add(animator);
        animator.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null clears every pending runnable, so none runs against a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        for (Animator animator : animators) {
            AnimatorUtils.cancel(animator);
        }
        unbinder.unbind();
    }
}
