/*
 * Links MN1100CertificationGirlActivity to its layout: it looks up the header picture view, the
 * certification text and the service button, stores the first two in the activity's fields, and
 * sends each one's clicks to onViewClicked through debouncing listeners. unbind undoes this,
 * clearing the fields and listeners, and can run only once.
 */
package com.sollelix.bt.sollelix.viewController.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollelix.bt.sollelix.R;
import com.sollelix.bt.sollelix.common.view.CircleImageView;

public class MN1100CertificationGirlActivity_ViewBinding implements Unbinder {
    private MN1100CertificationGirlActivity target;

    private View viewImgPeple;
    private View viewTvCertification;
    private View viewTvService;

    public MN1100CertificationGirlActivity_ViewBinding(MN1100CertificationGirlActivity target) {
        // Uses the window's decor view as the root in which the views are looked up.
        this(target, target.getWindow().getDecorView());
    }

    public MN1100CertificationGirlActivity_ViewBinding(final MN1100CertificationGirlActivity target, View source) {
        this.target = target;

        View view;
        // Lookup fails for a missing view; the message names the field and method that need it.
        view = Utils.findRequiredView(source, R.id.img_peple, "field 'imgPeple' and method 'onViewClicked'");
        target.imgPeple = Utils.castView(view, R.id.img_peple, "field 'imgPeple'", CircleImageView.class);
        viewImgPeple = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_certification, "field 'tvCertification' and method 'onViewClicked'");
        target.tvCertification = Utils.castView(view, R.id.tv_certification, "field 'tvCertification'", TextView.class);
        viewTvCertification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The service view has a click handler but no field, so only its listener is kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
        viewTvService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MN1100CertificationGirlActivity target = this.target;
        // A second unbind throws because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgPeple = null;
        target.tvCertification = null;

        viewImgPeple.setOnClickListener(null);
        viewImgPeple = null;
        viewTvCertification.setOnClickListener(null);
        viewTvCertification = null;
        viewTvService.setOnClickListener(null);
        viewTvService = null;
    }
}
