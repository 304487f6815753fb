/*
 * Binds the feedback screen's views to MN1100SuggestActicity and makes the image view open the
 * picture picker through the activity's onViewClicked(). The constructor fills the activity's
 * fields from the view tree, and unbind nulls them and detaches the single listener. Binding must
 * come before the activity uses etOwn or tvNum.
 */
package com.sollelix.bt.sollelix.viewController.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollelix.bt.sollelix.R;

public class MN1100SuggestActicity_ViewBinding implements Unbinder {
  private MN1100SuggestActicity target;

  private View imgAddClickView;

  public MN1100SuggestActicity_ViewBinding(MN1100SuggestActicity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MN1100SuggestActicity_ViewBinding(final MN1100SuggestActicity target, View source) {
    this.target = target;

    View view;
    // rightTitle, etOwn and tvNum are only bound, and the image view alone gets a click handler.
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.etOwn = Utils.findRequiredViewAsType(source, R.id.et_own, "field 'etOwn'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    imgAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The activity's handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MN1100SuggestActicity target = this.target;
    // A second call throws because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTitle = null;
    target.etOwn = null;
    target.tvNum = null;
    target.imgAdd = null;

    imgAddClickView.setOnClickListener(null);
    imgAddClickView = null;
  }
}
