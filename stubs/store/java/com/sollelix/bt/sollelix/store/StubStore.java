// Stand-in for the Play Store's billing service (a host service, not available here): answers the
// billing library's calls that this app's flow makes, with product details from store/catalogue.json,
// and always answers unpaid: a purchase is cancelled and nothing is owned.
package com.sollelix.bt.sollelix.store;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The store's billing service binder, descriptor com.android.vending.billing.IInAppBillingService.
 * Billing is supported; product details are those of the catalogue's entries for the asked ids; the
 * buy intent answers USER_CANCELED, so nobody is charged; the purchase list is empty.
 */
public class StubStore extends Binder {

    static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    static final String VENDING = "com.android.vending";

    // The service interface's transaction codes that the library calls here.
    static final int IS_BILLING_SUPPORTED = 1;
    static final int GET_BUY_INTENT_EXTRA_PARAMS = 8;
    static final int GET_PURCHASES_EXTRA_PARAMS = 11;
    static final int GET_SKU_DETAILS_EXTRA_PARAMS = 901;

    static final int OK = 0;
    static final int USER_CANCELED = 1;

    private final Gson gson = new Gson();
    private final Map<String, JsonObject> catalogue;

    public StubStore() {
        try (Reader in = new InputStreamReader(
                StubStore.class.getClassLoader().getResourceAsStream("store/catalogue.json"), StandardCharsets.UTF_8)) {
            catalogue = gson.fromJson(in, new TypeToken<Map<String, JsonObject>>() { }.getType());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Installs the store on the host's device: the library's bind intent resolves to a service of
     * com.android.vending, and binding it gives a new StubStore.
     */
    public static void install(Application app) {
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = VENDING;
        info.serviceInfo.name = StubStore.class.getName();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage(VENDING), info);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(VENDING, info.serviceInfo.name), new StubStore());
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != IS_BILLING_SUPPORTED && code != GET_BUY_INTENT_EXTRA_PARAMS
                && code != GET_PURCHASES_EXTRA_PARAMS && code != GET_SKU_DETAILS_EXTRA_PARAMS) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        data.readInt(); // the API version
        data.readString(); // the package name
        reply.writeNoException();
        if (code == IS_BILLING_SUPPORTED) {
            // The API version and product type are never checked, so this answers OK for any of
            // them, unlike the Play Store's billing service, which answers BILLING_UNAVAILABLE for
            // a version or type it does not support.
            reply.writeInt(OK);
            return true;
        }
        Bundle answer = new Bundle();
        if (code == GET_BUY_INTENT_EXTRA_PARAMS) {
            answer.putInt("RESPONSE_CODE", USER_CANCELED);
            answer.putString("DEBUG_MESSAGE", "The user canceled the purchase.");
        } else if (code == GET_PURCHASES_EXTRA_PARAMS) {
            answer.putInt("RESPONSE_CODE", OK);
            answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>());
            answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>());
            answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>());
        } else {
            String type = data.readString();
            Bundle asked = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
            answer.putInt("RESPONSE_CODE", OK);
            answer.putStringArrayList("DETAILS_LIST", details(asked.getStringArrayList("ITEM_ID_LIST"), type));
        }
        reply.writeInt(1);
        answer.writeToParcel(reply, 0);
        return true;
    }

    /** The catalogue's details of the asked product ids, in the asked order; an unknown id has none. */
    private ArrayList<String> details(List<String> ids, String type) {
        ArrayList<String> details = new ArrayList<>();
        for (String id : ids == null ? new ArrayList<String>() : ids) {
            JsonObject entry = catalogue.get(id);
            if (entry != null) {
                JsonObject detail = entry.deepCopy();
                detail.addProperty("productId", id);
                detail.addProperty("type", type);
                details.add(gson.toJson(detail));
            }
        }
        return details;
    }
}
