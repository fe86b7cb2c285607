/*
 * Connects MainActivity's fields and click handlers to views in the inflated layout. The
 * constructor looks up each id under source, casts the view to the field's type and stores it on
 * the target. For clickable views it also keeps the view and sets a debouncing listener that
 * forwards to a handler on the target. unbind reverses all of this, clearing the target reference,
 * every field and every listener.
 */
package com.quameza.quick.space;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as released.
   */
  private MainActivity target;

  /**
   * The clickable views are kept, this one and the seven viewItem fields below, so that unbind can
   * detach their listeners.
   */
  private View viewHomeCenter;

  private View viewItem0;

  private View viewItem1;

  private View viewItem2;

  private View viewItem3;

  private View viewItem4;

  private View viewItem5;

  private View viewItem6;

  /**
   * The "Required" lookups throw if an id is missing under source or its view has another type.
   * The description string names the field and handler in that error.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mContent = Utils.findRequiredViewAsType(source, R.id.sv_home, "field 'mContent'", ScrollView.class);
    target.mBottomFour = Utils.findRequiredViewAsType(source, R.id.ll_bottom_four, "field 'mBottomFour'", LinearLayout.class);
    target.mBottomThree = Utils.findRequiredViewAsType(source, R.id.ll_bottom_three, "field 'mBottomThree'", LinearLayout.class);
    target.mFlex = Utils.findRequiredViewAsType(source, R.id.fl_flex, "field 'mFlex'", ConstraintLayout.class);
    target.mRotate = Utils.findRequiredViewAsType(source, R.id.iv_home_rotate, "field 'mRotate'", ImageView.class);
    target.mRotate2 = Utils.findRequiredViewAsType(source, R.id.iv_home_rotate2, "field 'mRotate2'", ImageView.class);
    // The lookup and the cast are separate steps here because this view both fills a field and
    // receives a listener.
    view = Utils.findRequiredView(source, R.id.iv_home_center, "field 'mScanCenter' and method 'onClickHomeCenter'");
    target.mScanCenter = Utils.castView(view, R.id.iv_home_center, "field 'mScanCenter'", ImageView.class);
    viewHomeCenter = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, so a fast double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClickHomeCenter just calls onClickItem0, so the center image opens the junk clean
        // screen.
        target.onClickHomeCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_0, "field 'mItem0' and method 'onClickItem0'");
    target.mItem0 = Utils.castView(view, R.id.tv_item_0, "field 'mItem0'", TextView.class);
    viewItem0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem0();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_1, "field 'mItem1' and method 'onClickItem1'");
    target.mItem1 = Utils.castView(view, R.id.tv_item_1, "field 'mItem1'", TextView.class);
    viewItem1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_2, "field 'mItem2' and method 'onClickItem2'");
    target.mItem2 = Utils.castView(view, R.id.tv_item_2, "field 'mItem2'", TextView.class);
    viewItem2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_3, "field 'mItem3' and method 'onClickItem3'");
    target.mItem3 = Utils.castView(view, R.id.tv_item_3, "field 'mItem3'", TextView.class);
    viewItem3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem3();
      }
    });
    // Items 4, 5 and 6 are wired to onClickItem0, onClickItem1 and onClickItem2, matching the
    // labels MainActivity copies onto them from items 0 to 2.
    view = Utils.findRequiredView(source, R.id.tv_item_4, "field 'mItem4' and method 'onClickItem0'");
    target.mItem4 = Utils.castView(view, R.id.tv_item_4, "field 'mItem4'", TextView.class);
    viewItem4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem0();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_5, "field 'mItem5' and method 'onClickItem1'");
    target.mItem5 = Utils.castView(view, R.id.tv_item_5, "field 'mItem5'", TextView.class);
    viewItem5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_6, "field 'mItem6' and method 'onClickItem2'");
    target.mItem6 = Utils.castView(view, R.id.tv_item_6, "field 'mItem6'", TextView.class);
    viewItem6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem2();
      }
    });
    // The scan text views are only bound and get no click listener.
    target.mScan0 = Utils.findRequiredViewAsType(source, R.id.tv_scan_0, "field 'mScan0'", TextView.class);
    target.mScan1 = Utils.findRequiredViewAsType(source, R.id.tv_scan_1, "field 'mScan1'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call returns here, because target is already null and the view fields below would
    // otherwise throw on null.
    if (target == null) {
      return;
    }
    this.target = null;
    target.mContent = null;
    target.mBottomFour = null;
    target.mBottomThree = null;
    target.mFlex = null;
    target.mRotate = null;
    target.mRotate2 = null;
    target.mScanCenter = null;
    target.mItem0 = null;
    target.mItem1 = null;
    target.mItem2 = null;
    target.mItem3 = null;
    target.mItem4 = null;
    target.mItem5 = null;
    target.mItem6 = null;
    target.mScan0 = null;
    target.mScan1 = null;

    // The anonymous listeners capture the target. Removing them stops the views from keeping the
    // activity reachable after unbind.
    viewHomeCenter.setOnClickListener(null);
    viewHomeCenter = null;
    viewItem0.setOnClickListener(null);
    viewItem0 = null;
    viewItem1.setOnClickListener(null);
    viewItem1 = null;
    viewItem2.setOnClickListener(null);
    viewItem2 = null;
    viewItem3.setOnClickListener(null);
    viewItem3 = null;
    viewItem4.setOnClickListener(null);
    viewItem4 = null;
    viewItem5.setOnClickListener(null);
    viewItem5 = null;
    viewItem6.setOnClickListener(null);
    viewItem6 = null;
  }
}
