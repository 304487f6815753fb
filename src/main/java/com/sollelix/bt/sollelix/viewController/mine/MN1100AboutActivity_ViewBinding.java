/*
 * Binds the about screen's single version TextView for MN1100AboutActivity, and unbind clears it
 * again.
 */
package com.sollelix.bt.sollelix.viewController.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollelix.bt.sollelix.R;

public class MN1100AboutActivity_ViewBinding implements Unbinder {
  private MN1100AboutActivity target;

  @UiThread
  public MN1100AboutActivity_ViewBinding(MN1100AboutActivity target) {
    // Without a source view, binding searches the activity window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MN1100AboutActivity_ViewBinding(MN1100AboutActivity target, View source) {
    this.target = target;

    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_v, "field 'tvVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MN1100AboutActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
  }
}
