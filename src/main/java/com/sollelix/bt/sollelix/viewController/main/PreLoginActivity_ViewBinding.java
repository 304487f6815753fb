/*
 * ButterKnife binding for PreLoginActivity: the constructor resolves four required views under a
 * root, assigns them to the activity's fields and gives each a debouncing click listener that
 * calls onViewClicked with the tapped view. Each view is also kept in its own field here, so
 * unbind can first null the activity's fields and then strip the listeners; calling unbind twice
 * throws.
 */
package com.sollelix.bt.sollelix.viewController.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollelix.bt.sollelix.R;

public class PreLoginActivity_ViewBinding implements Unbinder {
  private PreLoginActivity target;

  private View view2131231245;

  private View view2131230866;

  private View view2131231272;

  private View view2131231289;

  public PreLoginActivity_ViewBinding(PreLoginActivity target) {
    // Defaults the root to the window's decor view, which only holds these ids once the activity's
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public PreLoginActivity_ViewBinding(final PreLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and castView throws
    // when the view is not the requested class; the description string appears in either message.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131231245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBox, "field 'checkBox' and method 'onViewClicked'");
    target.checkBox = Utils.castView(view, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    view2131230866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view2131231272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    view2131231289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreLoginActivity target = this.target;
    // A null target means unbind already ran, and this check stops a second run from dereferencing
    // the view fields already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogin = null;
    target.checkBox = null;
    target.tvAgreement = null;
    target.tvService = null;

    // Listener removal uses this class's own references, since the activity's fields are null by
    // now.
    view2131231245.setOnClickListener(null);
    view2131231245 = null;
    view2131230866.setOnClickListener(null);
    view2131230866 = null;
    view2131231272.setOnClickListener(null);
    view2131231272 = null;
    view2131231289.setOnClickListener(null);
    view2131231289 = null;
  }
}
