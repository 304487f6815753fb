/*
 * Base for the home page's tabs; it stores the inflated view and calls lazyLoad every time the tab
 * becomes visible, whether on resume or when it is shown after being hidden. The intent and toast
 * helpers mirror BaseActivity's and use the same DATA key.
 */
package com.sollelix.bt.sollelix.common.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.Toast;

import com.sollelix.bt.sollelix.common.activity.BaseActivity;

/**
 * A tab of the home page: keeps its inflated view and loads its data whenever it is shown.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Null until setFragmentView runs.
     */
    protected View fragmentView;

    public void setFragmentView(int layout, LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the view is inflated with the container's layout params but
        // not added to it.
        fragmentView = inflater.inflate(layout, container, false);
    }

    public void initView() {
    }

    public void initDate() {
    }

    /** Called each time the fragment is shown. */
    protected abstract void lazyLoad();

    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab skips the load here, since showing it later goes through onHiddenChanged.
        // lazyLoad therefore runs again on each show, not only once, and must tolerate repeated
        // calls.
        if (!isHidden()) {
            lazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            lazyLoad();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void startActivity(Class<?> cls, String data) {
        startActivity(new Intent(getActivity(), cls).putExtra(BaseActivity.DATA, data));
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
