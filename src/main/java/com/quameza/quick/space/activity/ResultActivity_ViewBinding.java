/*
 * Connects ResultActivity's image and text fields to the views in its layout and routes taps on
 * the four cards to the matching onClickItem method. The constructor keeps each clickable view in
 * its own field so unbind can detach that view's listener later. unbind nulls every bound field
 * and listener, and does its work only on the first call.
 */
package com.quameza.quick.space.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.quick.space.R;

public class ResultActivity_ViewBinding implements Unbinder {
    /**
     * Set to null on unbind; a null value means the binding has already been released.
     */
    private ResultActivity target;
    /**
     * These four views are kept only so unbind can remove their click listeners.
     */
    private View viewJunk;
    private View viewBooster;
    private View viewApp;
    private View viewCpu;

    public ResultActivity_ViewBinding(final ResultActivity target, View source) {
        this.target = target;
        target.mIconShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'mIconShow'", ImageView.class);
        target.mTextShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'mTextShow'", TextView.class);
        // findRequiredView and castView throw when the id is missing or the view has another type;
        // the description string names the field and method for that error.
        View view = Utils.findRequiredView(source, R.id.iv_junk, "field 'mCardJunk' and method 'onClickItem0'");
        target.mCardJunk = Utils.castView(view, R.id.iv_junk, "field 'mCardJunk'", ImageView.class);
        this.viewJunk = view;
        // DebouncingOnClickListener ignores repeat clicks that come in before the first one has
        // been handled, so a fast double tap does not start two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickItem0();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_booster, "field 'mCardBooster' and method 'onClickItem1'");
        target.mCardBooster = Utils.castView(view, R.id.iv_booster, "field 'mCardBooster'", ImageView.class);
        this.viewBooster = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickItem1();
            }
        });
        // The app card is bound before the cpu card; the order has no effect, since each view has
        // its own field and listener.
        view = Utils.findRequiredView(source, R.id.iv_app, "field 'mCardApp' and method 'onClickItem3'");
        target.mCardApp = Utils.castView(view, R.id.iv_app, "field 'mCardApp'", ImageView.class);
        this.viewApp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickItem3();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cpu, "field 'mCardCpu' and method 'onClickItem2'");
        target.mCardCpu = Utils.castView(view, R.id.iv_cpu, "field 'mCardCpu'", ImageView.class);
        this.viewCpu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickItem2();
            }
        });
    }

    @Override
    public void unbind() {
        ResultActivity target = this.target;
        // A second call returns here without touching any view.
        if (target == null) {
            return;
        }
        this.target = null;
        target.mIconShow = null;
        target.mTextShow = null;
        target.mCardJunk = null;
        target.mCardBooster = null;
        target.mCardApp = null;
        target.mCardCpu = null;

        // Each listener holds the activity through target, so the listeners are removed along with
        // the fields.
        viewJunk.setOnClickListener(null);
        viewJunk = null;
        viewBooster.setOnClickListener(null);
        viewBooster = null;
        viewApp.setOnClickListener(null);
        viewApp = null;
        viewCpu.setOnClickListener(null);
        viewCpu = null;
    }
}
