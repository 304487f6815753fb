/*
 * Binds the like list's ListView and SmartRefreshLayout into MN1100LikeActivity's fields, throwing
 * if either id is missing under the given root. unbind clears both fields and may be called only
 * once.
 */
package com.sollelix.bt.sollelix.viewController.mine;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollelix.bt.sollelix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MN1100LikeActivity_ViewBinding implements Unbinder {
  private MN1100LikeActivity target;

  /**
   * Binds against the window's decor view, so the whole activity layout is searched.
   */
  public MN1100LikeActivity_ViewBinding(MN1100LikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MN1100LikeActivity_ViewBinding(MN1100LikeActivity target, View source) {
    this.target = target;

    target.lvPeople = Utils.findRequiredViewAsType(source, R.id.lv_people, "field 'lvPeople'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MN1100LikeActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvPeople = null;
    target.refreshLayout = null;
  }
}
