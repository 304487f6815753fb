/*
 * Binds the settings screen's views to MN1100SetUpActivity and wires five of them to its
 * onViewClicked(View), which dispatches on the view id. The constructor finds each view by id,
 * casts it into the activity's field and attaches a debounced listener, keeping the clicked view
 * in a field of its own. unbind nulls the activity's fields and removes every listener, and it may
 * run only once. The listener on rl_language drives the activity's language toggle, and tv_cancel
 * drives logout.
 */
package com.sollelix.bt.sollelix.viewController.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollelix.bt.sollelix.R;

public class MN1100SetUpActivity_ViewBinding implements Unbinder {
  private MN1100SetUpActivity target;

  /**
   * Each ClickView field keeps the view that got a listener, so unbind can detach it after the
   * activity's own fields are cleared.
   */
  private View rlAgreementClickView;

  private View rlPolicyClickView;

  private View rlAboutClickView;

  private View rlLanguageClickView;

  private View tvCancelClickView;

  public MN1100SetUpActivity_ViewBinding(MN1100SetUpActivity target) {
    // This form binds against the activity window's decor view, so the content view must already
    // be set for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public MN1100SetUpActivity_ViewBinding(final MN1100SetUpActivity target, View source) {
    this.target = target;

    View view;
    // rl is only bound and gets no click handler.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_agreement, "field 'rlAgreement' and method 'onViewClicked'");
    target.rlAgreement = Utils.castView(view, R.id.rl_agreement, "field 'rlAgreement'", RelativeLayout.class);
    rlAgreementClickView = view;
    // The debounced listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap does not open a page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_policy, "field 'rlPolicy' and method 'onViewClicked'");
    target.rlPolicy = Utils.castView(view, R.id.rl_policy, "field 'rlPolicy'", RelativeLayout.class);
    rlPolicyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onViewClicked'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    rlAboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // All five listeners call the same onViewClicked, passing the clicked view so the activity can
    // switch on its id.
    view = Utils.findRequiredView(source, R.id.rl_language, "field 'rlLanguage' and method 'onViewClicked'");
    target.rlLanguage = Utils.castView(view, R.id.rl_language, "field 'rlLanguage'", RelativeLayout.class);
    rlLanguageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);
  }

  @Override
  public void unbind() {
    MN1100SetUpActivity target = this.target;
    // A second call throws because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.rlAgreement = null;
    target.rlPolicy = null;
    target.rlAbout = null;
    target.rlLanguage = null;
    target.tvCancel = null;
    target.tvLanguage = null;

    // The listeners are removed so the views no longer hold references back to the activity.
    rlAgreementClickView.setOnClickListener(null);
    rlAgreementClickView = null;
    rlPolicyClickView.setOnClickListener(null);
    rlPolicyClickView = null;
    rlAboutClickView.setOnClickListener(null);
    rlAboutClickView = null;
    rlLanguageClickView.setOnClickListener(null);
    rlLanguageClickView = null;
    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
  }
}
