/*
 * Binds SplashActivity.mContent to cl_content and throws if that view is missing or is not a
 * ViewGroup. unbind clears the field once; later calls return early.
 */
package com.quameza.quick.space;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.mContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'mContent'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;
    target.mContent = null;
  }
}
