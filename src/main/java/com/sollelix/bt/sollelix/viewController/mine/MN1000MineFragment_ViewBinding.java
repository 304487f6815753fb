/*
 * Fills the fragment's @BindView fields and routes its @OnClick method to views in the inflated
 * layout. The constructor looks up each required view by id, casts it to the field's type and
 * stores it on the target. For the seven clickable views it also keeps the view in a private field
 * and attaches a debouncing listener that calls target.onViewClicked. unbind undoes all of this
 * and can run only once, because it clears target, which the next call then finds null.
 */
package com.sollelix.bt.sollelix.viewController.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollelix.bt.sollelix.R;
import com.sollelix.bt.sollelix.common.view.CircleImageView;

public class MN1000MineFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null means the bindings are cleared.
   */
  private MN1000MineFragment target;

  /**
   * The clickable views are held here as well as on the target, so unbind can still detach their
   * listeners after the target's fields are nulled.
   */
  private View viewImgEdit;
  private View viewTvOpen;
  private View viewLlCertification;
  private View viewLlFeedback;
  private View viewLlSet;
  private View viewLlLikeme;
  private View viewLlIlike;

  @UiThread
  public MN1000MineFragment_ViewBinding(final MN1000MineFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not the given type; the
    // description string names the field in that error.
    target.imgPeple = Utils.findRequiredViewAsType(source, R.id.img_peple, "field 'imgPeple'", CircleImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvWorker = Utils.findRequiredViewAsType(source, R.id.tv_worker, "field 'tvWorker'", TextView.class);
    target.tvH = Utils.findRequiredViewAsType(source, R.id.tv_h, "field 'tvH'", TextView.class);
    target.tvW = Utils.findRequiredViewAsType(source, R.id.tv_w, "field 'tvW'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Look-up and cast are split here so one View both fills the field and receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.img_edit, "field 'imgEdit' and method 'onViewClicked'");
    target.imgEdit = Utils.castView(view, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    viewImgEdit = view;
    // The debouncing base class drops rapid repeat clicks, so a quick double tap does not reach
    // onViewClicked twice and start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOwn = Utils.findRequiredViewAsType(source, R.id.tv_own, "field 'tvOwn'", TextView.class);
    target.tvShip = Utils.findRequiredViewAsType(source, R.id.tv_ship, "field 'tvShip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onViewClicked'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    viewTvOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_certification, "field 'llCertification' and method 'onViewClicked'");
    target.llCertification = Utils.castView(view, R.id.ll_certification, "field 'llCertification'", LinearLayout.class);
    viewLlCertification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onViewClicked'");
    target.llFeedback = Utils.castView(view, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    viewLlFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set, "field 'llSet' and method 'onViewClicked'");
    target.llSet = Utils.castView(view, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    viewLlSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_likeme, "field 'llLikeme' and method 'onViewClicked'");
    target.llLikeme = Utils.castView(view, R.id.ll_likeme, "field 'llLikeme'", LinearLayout.class);
    viewLlLikeme = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ilike, "field 'llIlike' and method 'onViewClicked'");
    target.llIlike = Utils.castView(view, R.id.ll_ilike, "field 'llIlike'", LinearLayout.class);
    viewLlIlike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIlike = Utils.findRequiredViewAsType(source, R.id.tv_ilike, "field 'tvIlike'", TextView.class);
    // Bound to id li_keme, the same id as the fragment's @BindView on tvLikeme.
    target.tvLikeme = Utils.findRequiredViewAsType(source, R.id.li_keme, "field 'tvLikeme'", TextView.class);
    target.tvCertified = Utils.findRequiredViewAsType(source, R.id.tv_certified, "field 'tvCertified'", TextView.class);
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MN1000MineFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field on the fragment drops its references to the destroyed view tree.
    target.imgPeple = null;
    target.tvLocation = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvWorker = null;
    target.tvH = null;
    target.tvW = null;
    target.tvName = null;
    target.imgEdit = null;
    target.tvOwn = null;
    target.tvShip = null;
    target.tvOpen = null;
    target.llCertification = null;
    target.llFeedback = null;
    target.llSet = null;
    target.llLikeme = null;
    target.llIlike = null;
    target.tvIlike = null;
    target.tvLikeme = null;
    target.tvCertified = null;
    target.llVip = null;

    // Removing the listeners stops detached views from calling back into the fragment after
    // unbind.
    viewImgEdit.setOnClickListener(null);
    viewImgEdit = null;
    viewTvOpen.setOnClickListener(null);
    viewTvOpen = null;
    viewLlCertification.setOnClickListener(null);
    viewLlCertification = null;
    viewLlFeedback.setOnClickListener(null);
    viewLlFeedback = null;
    viewLlSet.setOnClickListener(null);
    viewLlSet = null;
    viewLlLikeme.setOnClickListener(null);
    viewLlLikeme = null;
    viewLlIlike.setOnClickListener(null);
    viewLlIlike = null;
  }
}
