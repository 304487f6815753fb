/*
 * Binds the member screen's views to MN1100MemberAcitivity and routes its clicks back to it. The
 * constructor looks up each view by id, stores it in the activity's fields and attaches debounced
 * click listeners; unbind clears those fields and detaches the listeners. Both clickable views
 * call the same onViewClicked(View) and pass the clicked view, so the activity can tell them apart
 * by id.
 */
package com.sollelix.bt.sollelix.viewController.mine;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollelix.bt.sollelix.R;

public class MN1100MemberAcitivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MN1100MemberAcitivity target;

  private View imgBackClickView;

  /**
   * tv_buy is looked up only for its click and fills no field on the activity, so this reference
   * is what lets unbind detach its listener.
   */
  private View tvBuyClickView;

  public MN1100MemberAcitivity_ViewBinding(MN1100MemberAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MN1100MemberAcitivity_ViewBinding(final MN1100MemberAcitivity target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // A missing id makes the lookup throw with the quoted description, so the layout must contain
    // every id used here.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    tvBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MN1100MemberAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.imgBack = null;
    target.title = null;
    target.gridView = null;

    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    tvBuyClickView.setOnClickListener(null);
    tvBuyClickView = null;
  }
}
