/*
 * Sends named analytics events: each method builds an optional Bundle of string parameters and
 * passes it with a fixed event name to firebaseAnalytics.a. One shared instance is created lazily
 * on the first getInstance call, bound to the application object from HWApplication.getInstance(),
 * and every event goes through that instance's FirebaseAnalytics. registerEvent and loginEvent
 * take the "uuid" value from the caller, while the later events fill it from HWUtil.getDeviceId()
 * instead.
 */
package com.calnevo.screenbarrage.util;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.calnevo.screenbarrage.HWApplication;

public class FireBaseUtil {

    /**
     * Shared instance; it stays null until getInstance first runs and is then reused for every
     * later call.
     */
    private static FireBaseUtil fireBaseUtil;
    private Context context;
    private FirebaseAnalytics firebaseAnalytics;

    private FireBaseUtil(Context context) {
        this.context = context;
        // Built once here, so every event from this instance goes through the same
        // FirebaseAnalytics object.
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public static FireBaseUtil getInstance() {
        if (fireBaseUtil == null) {
            fireBaseUtil = new FireBaseUtil(HWApplication.getInstance());
        }
        return fireBaseUtil;
    }

    public void openAppEvent() {
        // No parameters are attached: the bundle argument is null.
        firebaseAnalytics.a("app_open", null);
    }

    public void registerEvent(String uuid) {
        Bundle bundle = new Bundle();
        bundle.putString("uuid", uuid);
        firebaseAnalytics.a("sign_up", bundle);
    }

    public void loginEvent(String uuid) {
        Bundle bundle = new Bundle();
        bundle.putString("uuid", uuid);
        firebaseAnalytics.a("login", bundle);
    }

    public void openPageEvent(String pageName) {
        Bundle bundle = new Bundle();
        bundle.putString("pageName", pageName);
        firebaseAnalytics.a("OpenPage", bundle);
    }

    public void permissionSetEvent(String permission) {
        Bundle bundle = new Bundle();
        bundle.putString("uuid", HWUtil.getDeviceId());
        // The permission name goes in beside the device id, so both values travel in one bundle.
        bundle.putString("permission", permission);
        firebaseAnalytics.a("Setting_PermissionClick", bundle);
    }

    public void permissionClickEvent() {
        Bundle bundle = new Bundle();
        bundle.putString("uuid", HWUtil.getDeviceId());
        firebaseAnalytics.a("Home_PermissionClick", bundle);
    }

    public void pkEvent() {
        Bundle bundle = new Bundle();
        bundle.putString("uuid", HWUtil.getDeviceId());
        firebaseAnalytics.a("NewPK", bundle);
    }

    public void dynamicEvent() {
        Bundle bundle = new Bundle();
        bundle.putString("uuid", HWUtil.getDeviceId());
        firebaseAnalytics.a("NewDynamic", bundle);
    }

    public void shakeEvent() {
        Bundle bundle = new Bundle();
        bundle.putString("uuid", HWUtil.getDeviceId());
        firebaseAnalytics.a("Home_Shake", bundle);
    }

    public void helperEvent() {
        Bundle bundle = new Bundle();
        bundle.putString("uuid", HWUtil.getDeviceId());
        firebaseAnalytics.a("Home_Helper", bundle);
    }


}
