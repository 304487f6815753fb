/*
 * Connects HM1100PersonalInformationActivity's view fields to views in a layout and routes taps on
 * seven of them to its onViewClicked. The constructor looks up each required id, casts it to the
 * field's type and assigns it. For clickable views it also keeps the view in a field and attaches
 * a debouncing listener. unbind reverses this once: it clears every field, then detaches and drops
 * the kept listeners.
 */
package com.sollelix.bt.sollelix.viewController.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollelix.bt.sollelix.R;
import com.sollelix.bt.sollelix.common.view.CircleImageView;

public class HM1100PersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private HM1100PersonalInformationActivity target;

  /**
   * Each of these seven fields keeps one clickable view so unbind can remove its listener.
   */
  private View view2131165344;

  private View view2131165372;

  private View view2131165378;

  private View view2131165386;

  private View view2131165383;

  private View view2131165368;

  private View view2131165574;

  public HM1100PersonalInformationActivity_ViewBinding(HM1100PersonalInformationActivity target) {
    // Binds against the window's decor view, so every id must exist somewhere in the activity's
    // current view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public HM1100PersonalInformationActivity_ViewBinding(final HM1100PersonalInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw an exception naming the field and method, so
    // layout ids and these lookups must change together.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131165344 = view;
    // DebouncingOnClickListener filters rapid repeated taps before passing the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dislike, "field 'llDislike' and method 'onViewClicked'");
    target.llDislike = Utils.castView(view, R.id.ll_dislike, "field 'llDislike'", LinearLayout.class);
    view2131165372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onViewClicked'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    view2131165378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one call; a wrong view type fails here
    // rather than at first use.
    target.imgPeple = Utils.findRequiredViewAsType(source, R.id.img_peple, "field 'imgPeple'", CircleImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvWorker = Utils.findRequiredViewAsType(source, R.id.tv_worker, "field 'tvWorker'", TextView.class);
    target.tvH = Utils.findRequiredViewAsType(source, R.id.tv_h, "field 'tvH'", TextView.class);
    target.tvW = Utils.findRequiredViewAsType(source, R.id.tv_w, "field 'tvW'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOwn = Utils.findRequiredViewAsType(source, R.id.tv_own, "field 'tvOwn'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    view2131165386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    view2131165383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvApp = Utils.findRequiredViewAsType(source, R.id.tv_app, "field 'tvApp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_app, "field 'llApp' and method 'onViewClicked'");
    target.llApp = Utils.castView(view, R.id.ll_app, "field 'llApp'", LinearLayout.class);
    view2131165368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onViewClicked'");
    target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
    view2131165574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The album container gets thumbnails added at runtime by initUser, so it only needs to exist
    // here.
    target.llAlbum = Utils.findRequiredViewAsType(source, R.id.ll_album, "field 'llAlbum'", LinearLayout.class);
    target.imgDislike = Utils.findRequiredViewAsType(source, R.id.img_dislike, "field 'imgDislike'", ImageView.class);
    target.tvDislike = Utils.findRequiredViewAsType(source, R.id.tv_dislike, "field 'tvDislike'", TextView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.venue_type = Utils.findRequiredViewAsType(source, R.id.venue_type, "field 'venue_type'", TextView.class);
    target.my_language = Utils.findRequiredViewAsType(source, R.id.my_language, "field 'my_language'", TextView.class);
    target.home_town = Utils.findRequiredViewAsType(source, R.id.home_town, "field 'home_town'", TextView.class);
  }

  @Override
  public void unbind() {
    HM1100PersonalInformationActivity target = this.target;
    // Calling unbind twice throws IllegalStateException, because target was cleared the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views; any later code touching
    // them will hit null.
    target.imgBack = null;
    target.llDislike = null;
    target.llLike = null;
    target.imgPeple = null;
    target.tvLocation = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvWorker = null;
    target.tvH = null;
    target.tvW = null;
    target.tvName = null;
    target.tvOwn = null;
    target.tvWechat = null;
    target.llWechat = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.tvApp = null;
    target.llApp = null;
    target.tvLook = null;
    target.llAlbum = null;
    target.imgDislike = null;
    target.tvDislike = null;
    target.imgLike = null;
    target.tvLike = null;
    target.area = null;
    target.location = null;
    target.venue_type = null;
    target.my_language = null;
    target.home_town = null;

    // Removing each listener stops taps after unbind from reaching the activity, and dropping the
    // view reference releases it.
    view2131165344.setOnClickListener(null);
    view2131165344 = null;
    view2131165372.setOnClickListener(null);
    view2131165372 = null;
    view2131165378.setOnClickListener(null);
    view2131165378 = null;
    view2131165386.setOnClickListener(null);
    view2131165386 = null;
    view2131165383.setOnClickListener(null);
    view2131165383 = null;
    view2131165368.setOnClickListener(null);
    view2131165368 = null;
    view2131165574.setOnClickListener(null);
    view2131165574 = null;
  }
}
