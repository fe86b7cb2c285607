/*
 * Connects AppManagerActivity's list and progress fields to the views in its inflated layout, and
 * clears them again on unbind.
 */
package com.quameza.quick.space.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameza.quick.space.R;

public class AppManagerActivity_ViewBinding implements Unbinder {
    private AppManagerActivity target;

    public AppManagerActivity_ViewBinding(AppManagerActivity target, View source) {
        this.target = target;
        // Each lookup is required: ButterKnife throws when the id is missing from the layout or
        // the view is not of the given type.
        target.mList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mList'", RecyclerView.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mProgress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        AppManagerActivity target = this.target;
        // A second unbind finds target already null and returns without doing anything.
        if (target == null) {
            return;
        }
        this.target = null;
        target.mList = null;
        target.mProgress = null;
    }
}
