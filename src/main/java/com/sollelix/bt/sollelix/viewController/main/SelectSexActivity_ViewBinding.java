/*
 * Wires SelectSexActivity's views into its fields and click listeners at construction and undoes
 * all of it in unbind. The one-argument constructor searches from the window's decor view. Each
 * required view is looked up by id and cast, failing with the quoted field description when it is
 * missing or of the wrong type. The three clickable views are also kept in private fields so
 * unbind can remove their listeners.
 */
package com.sollelix.bt.sollelix.viewController.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollelix.bt.sollelix.R;

/**
 * Binds SelectSexActivity: the male and female options and the next button, with clicks on both
 * option rows and next sent to onViewClicked.
 */
public class SelectSexActivity_ViewBinding implements Unbinder {
  private SelectSexActivity target;

  /**
   * Kept after binding only so unbind can detach its listener.
   */
  private View viewLlMale;

  private View viewLlFemale;

  private View viewNext;

  public SelectSexActivity_ViewBinding(SelectSexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectSexActivity_ViewBinding(final SelectSexActivity target, View source) {
    this.target = target;

    View view;
    target.tvMale = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'tvMale'", TextView.class);
    target.imgMale = Utils.findRequiredViewAsType(source, R.id.img_male, "field 'imgMale'", ImageView.class);
    // findRequiredView then castView, rather than findRequiredViewAsType, keeps the plain View for
    // both the listener and the field.
    view = Utils.findRequiredView(source, R.id.ll_male, "field 'llMale' and method 'onViewClicked'");
    target.llMale = Utils.castView(view, R.id.ll_male, "field 'llMale'", LinearLayout.class);
    viewLlMale = view;
    // DebouncingOnClickListener drops a click arriving before the main thread has run again after
    // an accepted one, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked gets the clicked view and must tell the three views apart itself.
        target.onViewClicked(p0);
      }
    });
    target.tvFemale = Utils.findRequiredViewAsType(source, R.id.tv_female, "field 'tvFemale'", TextView.class);
    target.imgFemale = Utils.findRequiredViewAsType(source, R.id.img_female, "field 'imgFemale'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_female, "field 'llFemale' and method 'onViewClicked'");
    target.llFemale = Utils.castView(view, R.id.ll_female, "field 'llFemale'", LinearLayout.class);
    viewLlFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", ImageView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectSexActivity target = this.target;
    // A second unbind throws, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvMale = null;
    target.imgMale = null;
    target.llMale = null;
    target.tvFemale = null;
    target.imgFemale = null;
    target.llFemale = null;
    target.next = null;

    // The listeners hold the target, so they are removed to keep the views from holding the
    // activity.
    viewLlMale.setOnClickListener(null);
    viewLlMale = null;
    viewLlFemale.setOnClickListener(null);
    viewLlFemale = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
