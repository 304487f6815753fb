package com.sollelix.bt.sollelix.common.utils;

import android.content.Context;
import android.widget.Toast;

import com.sollelix.bt.sollelix.R;
import com.sollelix.bt.sollelix.bean.BaseBean;

import retrofit2.Response;

/**
 * Tells a successful server answer from a refused or failed one.
 */
public class NetUtils {

    /** The code of a successful answer. */
    public static final int SUCCESS = 200;

    /**
     * True only for an HTTP success whose body carries the success code; otherwise the server's
     * message, or a failure word without one, is toasted.
     */
    public static boolean checkRequest(Context context, Response<? extends BaseBean> response) {
        BaseBean body = response.body();
        // Checks both levels: the HTTP status, then the envelope code; either failing counts as
        // refused.
        if (response.isSuccessful() && body != null && body.getCode() == SUCCESS) {
            return true;
        }
        // An HTTP error gives no body, so request_failed is shown; so it is when the body has no
        // message.
        String msg = body != null && body.getMsg() != null ? body.getMsg() : context.getString(R.string.request_failed);
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        return false;
    }
}
