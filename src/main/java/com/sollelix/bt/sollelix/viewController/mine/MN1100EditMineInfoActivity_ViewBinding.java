/*
 * Connects the edit-profile screen's views to the activity's fields using ButterKnife's lookup
 * helpers. Clicks from five views all go to the activity's one onViewClicked handler. The
 * two-argument constructor does the work: it finds each required view under the given root, casts
 * it to its field type and stores it on the target. It also keeps each clickable view in this
 * object's own fields so unbind can detach its listener. unbind may run only once, after
 * construction; it nulls the activity's fields and the stored views.
 */
package com.sollelix.bt.sollelix.viewController.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollelix.bt.sollelix.R;
import com.sollelix.bt.sollelix.common.view.CircleImageView;

import org.angmarch.views.NiceSpinner;

/**
 * Holds the target plus the five clickable views; the views are kept only so unbind can remove
 * their listeners.
 */
public class MN1100EditMineInfoActivity_ViewBinding implements Unbinder {
  private MN1100EditMineInfoActivity target;

  private View imgPepleView;

  private View tvBirthdayView;

  private View tvCityView;

  private View imgAddView;

  private View tvCleanView;

  /**
   * Uses the window's decor view as the root, so any id in the activity's whole content tree can
   * be found.
   */
  public MN1100EditMineInfoActivity_ViewBinding(MN1100EditMineInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MN1100EditMineInfoActivity_ViewBinding(final MN1100EditMineInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, with the field and method named in the
    // message, so a layout without img_peple stops binding here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.img_peple, "field 'imgPeple' and method 'onViewClicked'");
    target.imgPeple = Utils.castView(view, R.id.img_peple, "field 'imgPeple'", CircleImageView.class);
    imgPepleView = view;
    // The debouncing listener drops clicks that arrive before the first one has been handled, so a
    // double tap calls onViewClicked once. The handler tells the five views apart by the View it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    tvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etH = Utils.findRequiredViewAsType(source, R.id.et_h, "field 'etH'", EditText.class);
    target.etW = Utils.findRequiredViewAsType(source, R.id.et_w, "field 'etW'", EditText.class);
    target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etApp = Utils.findRequiredViewAsType(source, R.id.et_app, "field 'etApp'", EditText.class);
    target.etWeixin = Utils.findRequiredViewAsType(source, R.id.et_weixin, "field 'etWeixin'", EditText.class);
    target.etOwn = Utils.findRequiredViewAsType(source, R.id.et_own, "field 'etOwn'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAlbum = Utils.findRequiredViewAsType(source, R.id.ll_album, "field 'llAlbum'", LinearLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", NiceSpinner.class);
    // tv_clean is bound only for its click: the activity has no field for it, so the view lives
    // only in tvCleanView.
    view = Utils.findRequiredView(source, R.id.tv_clean, "method 'onViewClicked'");
    tvCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MN1100EditMineInfoActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPeple = null;
    target.etName = null;
    target.tvBirthday = null;
    target.tvCity = null;
    target.etH = null;
    target.etW = null;
    target.etJob = null;
    target.etPhone = null;
    target.etApp = null;
    target.etWeixin = null;
    target.etOwn = null;
    target.tvNum = null;
    target.imgAdd = null;
    target.llAlbum = null;
    target.spinner = null;

    // The listeners are removed from the stored views too, since each anonymous listener holds a
    // reference to the activity.
    imgPepleView.setOnClickListener(null);
    imgPepleView = null;
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    tvCleanView.setOnClickListener(null);
    tvCleanView = null;
  }
}
