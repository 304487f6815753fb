/*
 * ButterKnife binding for SelectRelationShipActivity: it looks up seven required views under a
 * root, stores them in the activity's fields and attaches debounced click listeners to the three
 * option rows and the next image, all forwarding to onViewClicked. The four clickable views are
 * kept in fields here so that unbind, allowed once, can clear the activity's fields and then
 * remove their listeners.
 */
package com.sollelix.bt.sollelix.viewController.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollelix.bt.sollelix.R;

public class SelectRelationShipActivity_ViewBinding implements Unbinder {
  private SelectRelationShipActivity target;

  private View view2131230881;

  private View view2131231084;

  private View view2131231128;

  private View view2131230908;

  public SelectRelationShipActivity_ViewBinding(SelectRelationShipActivity target) {
    // Falls back to the window's decor view as the root, which needs the activity's layout already
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectRelationShipActivity_ViewBinding(final SelectRelationShipActivity target,
      View source) {
    this.target = target;

    View view;
    // Text views only need finding, while each clickable row goes through findRequiredView and
    // castView so the same looked-up view can both fill the field and take a listener.
    target.tvShort = Utils.findRequiredViewAsType(source, R.id.tv_short, "field 'tvShort'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_short, "field 'rlShort' and method 'onViewClicked'");
    target.rlShort = Utils.castView(view, R.id.rl_short, "field 'rlShort'", RelativeLayout.class);
    view2131230881 = view;
    // Debouncing ignores a click arriving before the prior debounced click has been re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLong = Utils.findRequiredViewAsType(source, R.id.tv_long, "field 'tvLong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_long, "field 'rlLong' and method 'onViewClicked'");
    target.rlLong = Utils.castView(view, R.id.rl_long, "field 'rlLong'", RelativeLayout.class);
    view2131231084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_open, "field 'rlOpen' and method 'onViewClicked'");
    target.rlOpen = Utils.castView(view, R.id.rl_open, "field 'rlOpen'", RelativeLayout.class);
    view2131231128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // next shares the handler with the rows; onViewClicked tells them apart by the view id.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", ImageView.class);
    view2131230908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectRelationShipActivity target = this.target;
    // Throws on a second unbind, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShort = null;
    target.rlShort = null;
    target.tvLong = null;
    target.rlLong = null;
    target.tvOpen = null;
    target.rlOpen = null;
    target.next = null;

    // These references are needed because the activity's fields were nulled just above.
    view2131230881.setOnClickListener(null);
    view2131230881 = null;
    view2131231084.setOnClickListener(null);
    view2131231084 = null;
    view2131231128.setOnClickListener(null);
    view2131231128 = null;
    view2131230908.setOnClickListener(null);
    view2131230908 = null;
  }
}
