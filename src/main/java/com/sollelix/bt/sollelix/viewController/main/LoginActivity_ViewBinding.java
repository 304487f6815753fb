/*
 * Binds LoginActivity's views for ButterKnife: the constructor finds each required view by id
 * under a root view, stores it in the activity's field and sends clicks on two of them to the
 * activity's onViewClicked. Those two views are also held here so that unbind, which may run only
 * once, can clear the fields and then detach their listeners.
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
import com.sollelix.bt.sollelix.common.view.ClearEditText;

import org.angmarch.views.NiceSpinner;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131230975;

  private View view2131230908;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws IllegalStateException, and its message
    // includes the quoted description.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", NiceSpinner.class);
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_wjmm, "field 'tvWjmm' and method 'onViewClicked'");
    target.tvWjmm = Utils.castView(view, R.id.tv_wjmm, "field 'tvWjmm'", TextView.class);
    view2131230975 = view;
    // The debouncing listener ignores a click that lands before the previous debounced click has
    // been re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLoginpassword = Utils.findRequiredViewAsType(source, R.id.et_loginpassword, "field 'etLoginpassword'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", ImageView.class);
    view2131230908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llC = Utils.findRequiredViewAsType(source, R.id.ll_c, "field 'llC'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Nulling target first makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.etLoginPhone = null;
    target.tvWjmm = null;
    target.etLoginpassword = null;
    target.next = null;
    target.llC = null;

    view2131230975.setOnClickListener(null);
    view2131230975 = null;
    view2131230908.setOnClickListener(null);
    view2131230908 = null;
  }
}
